package unnamed;

/** A candidate as the user saw it: the entry and the input it was offered for. */
public final class CandidateEntry {
    public final CodeTableEntry value;
    public final String input;

    /**
     * Either field may be null. toString prints them as given.
     */
    public CandidateEntry(CodeTableEntry value, String input) {
        this.value = value;
        this.input = input;
    }

    @Override
    public String toString() {
        return "CandidateEntry(value=" + value + ", input=" + input + ")";
    }
}
