package unnamed;

/** Removes a candidate from the user dictionary. */
public final class RemoveCandidateEvent implements CompositionEvent {
    public final CandidateEntry entry;

    public RemoveCandidateEvent(CandidateEntry entry) {
        this.entry = entry;
    }

    @Override
    public String toString() {
        // The text leaves out the entry, so it shows only the event kind.
        return "RemoveCandidateEvent";
    }
}
