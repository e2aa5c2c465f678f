package unnamed;

/** A text field owner told before and after each change of the field's text. */
public interface TextChangeSource {
    /** What to tell about a change of the text. */
    interface Callbacks {
        void beforeChanged();

        void afterChanged();
    }

    /**
     * beforeChanged is to be called before each change and afterChanged after it.
     */
    Callbacks getCallbacks();
}
