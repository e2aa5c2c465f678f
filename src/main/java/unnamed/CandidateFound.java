package unnamed;

/** The panel choice is final: the text to commit. */
public final class CandidateFound implements CandidateResult {
    /**
     * Committed as given, with no further narrowing.
     */
    public final String result;

    public CandidateFound(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "CandidateFound(result=" + result + ")";
    }
}
