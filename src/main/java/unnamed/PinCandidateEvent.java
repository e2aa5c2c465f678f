package unnamed;

/** Pins a candidate first for its input in the user dictionary. */
public final class PinCandidateEvent implements CompositionEvent {
    public final CandidateEntry entry;

    public PinCandidateEvent(CandidateEntry entry) {
        this.entry = entry;
    }

    @Override
    public String toString() {
        // The entry is left out; the string names only the event.
        return "PinCandidateEvent";
    }
}
