package unnamed;

/** The panel choice was refused (stale or not offered). */
public final class CandidateNone implements CandidateResult {
    /**
     * The only instance, so it can be compared by identity.
     */
    public static final CandidateNone INSTANCE = new CandidateNone();

    private CandidateNone() {
    }

    @Override
    public String toString() {
        return "CandidateNone";
    }
}
