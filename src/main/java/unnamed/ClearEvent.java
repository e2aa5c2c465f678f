package unnamed;

/** Commits text as it is and ends the composition. */
public final class ClearEvent implements CompositionEvent {
    public final String text;

    public ClearEvent(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Leaves out text, so the committed text never appears in this string.
        return "ClearEvent";
    }
}
