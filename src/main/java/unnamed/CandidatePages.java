package unnamed;

import java.util.ArrayList;

/** The panel choice narrowed the spellings: the pages (one list per position) now left. */
public final class CandidatePages implements CandidateResult {
    /**
     * A raw list, kept as given and not copied.
     */
    public final ArrayList candidates;

    public CandidatePages(ArrayList candidates) {
        this.candidates = candidates;
    }

    @Override
    public String toString() {
        return "CandidatePages(candidates=" + candidates + ")";
    }
}
