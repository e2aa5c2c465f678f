package unnamed;

/** Gives editor readers the input session (the candidate state and through it the service). */
public final class InputStateHolder {
    /**
     * Final, so it is the same session for the holder's whole life.
     */
    public final CandidateState session;

    public InputStateHolder(CandidateState session) {
        this.session = session;
    }
}
