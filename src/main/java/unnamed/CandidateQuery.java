package unnamed;

/** The input sequence a command runs under; the input connection facade reads it per thread. */
public final class CandidateQuery {
    public final long sequence;

    public CandidateQuery(long sequence) {
        this.sequence = sequence;
    }

    @Override
    public boolean equals(Object other) {
        // Equal by sequence alone; hashCode below uses only sequence too.
        return this == other || (other instanceof CandidateQuery && ((CandidateQuery) other).sequence == sequence);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(sequence);
    }

    @Override
    public String toString() {
        return "CandidateQuery(sequence=" + sequence + ")";
    }
}
