package unnamed;

/** Defaults shared by the candidate adapters. */
public final class CandidateAdapterDefaults {
    /**
     * Holds only constants. The instance carries no state.
     */
    public static final CandidateAdapterDefaults INSTANCE = new CandidateAdapterDefaults();
    /** Most candidates the bar shows. */
    public static final int BAR_SIZE = 9;

    private CandidateAdapterDefaults() {
    }
}
