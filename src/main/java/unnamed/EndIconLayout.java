package unnamed;

/** The text field layout an end icon belongs to; it redraws the icon when the icon's state changes. */
public interface EndIconLayout {
    /**
     * Call after every change to the end icon's state, or the drawn icon stays stale.
     */
    void refreshEndIconState();
}
