package unnamed;

/** Shows the composition (or nothing) on the editor again. */
public final class SetTextEvent implements CompositionEvent {
    /** True: the composed text; false: empty text. */
    public final boolean phrase;

    public SetTextEvent(boolean phrase) {
        this.phrase = phrase;
    }

    @Override
    public String toString() {
        return "SetTextEvent";
    }
}
