package unnamed;

/** A text with an optional label and detail. */
public final class TextEntry {
    public final String text;
    public final String label;
    public final String detail;

    public TextEntry(String text, String label, String detail) {
        this.text = text;
        this.label = label;
        this.detail = detail;
    }

    @Override
    public String toString() {
        // Only text appears wherever the entry is turned into a string; label and detail are left
        // out.
        return text;
    }
}
