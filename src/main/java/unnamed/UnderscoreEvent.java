package unnamed;

/** Types the code-table mask character. */
public final class UnderscoreEvent implements CompositionEvent {
    public UnderscoreEvent() {
    }

    @Override
    public String toString() {
        // Fixed text: every instance prints the same and carries no state.
        return "UnderscoreEvent";
    }
}
