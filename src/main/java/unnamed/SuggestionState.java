package unnamed;

import java.util.List;

/** What the pinyin panel shows: its candidates and the version a choice must name. */
public final class SuggestionState {
    public final List candidates;
    public final long version;

    /**
     * The candidates and their version are fixed together at construction.
     */
    public SuggestionState(List candidates, long version) {
        this.candidates = candidates;
        this.version = version;
    }
}
