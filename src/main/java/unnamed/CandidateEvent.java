package unnamed;

/** A candidate was chosen (with the input it was offered for). */
public final class CandidateEvent implements CompositionEvent {
    public final CandidateEntry entry;

    public CandidateEvent(CandidateEntry entry) {
        this.entry = entry;
    }

    @Override
    public String toString() {
        // The entry is left out of the text form.
        return "CandidateEvent";
    }
}
