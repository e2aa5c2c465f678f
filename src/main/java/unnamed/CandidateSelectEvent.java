package unnamed;

/** A spelling was chosen on the pinyin panel. */
public final class CandidateSelectEvent implements CompositionEvent {
    /** The panel state version the choice was made on. */
    public final long selection;
    /**
     * The chosen spelling; toString leaves out both fields.
     */
    public final String text;

    public CandidateSelectEvent(long selection, String text) {
        this.selection = selection;
        this.text = text;
    }

    @Override
    public String toString() {
        return "CandidateSelectEvent";
    }
}
