package unnamed;

/** The clipboard changed: its text may be offered as a quick-paste candidate. */
public final class PasteEvent implements CompositionEvent {
    public final String text;

    public PasteEvent(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // The text is left out, so printing the event never shows clipboard contents.
        return "PasteEvent";
    }
}
