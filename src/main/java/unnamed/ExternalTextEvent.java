package unnamed;

/** Text typed on a hardware keyboard that goes to the editor as it is. */
public final class ExternalTextEvent implements CompositionEvent {
    public final String text;

    public ExternalTextEvent(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        // Equal when the texts are equal. text must be non-null, or equals and hashCode throw.
        return this == other || (other instanceof ExternalTextEvent && text.equals(((ExternalTextEvent) other).text));
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return "ExternalTextEvent(text=" + text + ")";
    }
}
