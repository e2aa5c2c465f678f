package unnamed;

/** Sent to the composition when a key's long press has an action the input machine runs. */
public final class LongPressEvent implements CompositionEvent {
    public final LongPressAction action;

    public LongPressEvent(LongPressAction action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return "LongPressEvent(action=" + action + ")";
    }
}
