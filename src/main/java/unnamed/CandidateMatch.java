package unnamed;

/**
 * One syllable choice at a lattice step: the step, the word ids the index holds for the path up to
 * it (null when none), and whether longer paths through it exist.
 */
public final class CandidateMatch {
    public final StepCandidate candidate;
    /**
     * Kept as given, not copied.
     */
    public final int[] positions;
    public final boolean expandable;

    public CandidateMatch(StepCandidate candidate, int[] positions, boolean expandable) {
        this.candidate = candidate;
        this.positions = positions;
        this.expandable = expandable;
    }
}
