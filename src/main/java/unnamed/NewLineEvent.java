package unnamed;

/** A new line was sent: the case follows the new sentence. */
public final class NewLineEvent implements CompositionEvent {
    /**
     * The only instance; the event carries no data.
     */
    public static final NewLineEvent INSTANCE = new NewLineEvent();

    private NewLineEvent() {
    }

    @Override
    public String toString() {
        return "NewLineEvent";
    }
}
