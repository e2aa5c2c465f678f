package unnamed;

import java.util.Comparator;

import kotlin.Pair;

/**
 * The orderings of the pinyin engine, chosen by kind; the kind's comment says what it compares.
 * Built with a lattice, it orders lattice steps by SegmentLattice.scoreCandidate, best first.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;
    public final Object target;

    public SortComparator(int kind) {
        this.kind = kind;
        this.target = null;
    }

    public SortComparator(SegmentLattice lattice) {
        // Kind -1 selects the lattice ordering in compare.
        this.kind = -1;
        this.target = lattice;
    }

    /**
     * Counts segments that are empty or whose first spelling has no whole-syllable code; only the
     * first spelling is checked. E.g. three segments, one starting with a lone initial, count 1.
     */
    private static int partialCount(java.util.List split) {
        int count = 0;
        for (Object segment : split) {
            java.util.List options = (java.util.List) segment;
            if (options.isEmpty() || !ConstantHolder.syllableCodes.contains(ArrayConverter.codeOf((String) options.get(0)))) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int compare(Object a, Object b) {
        // Each kind casts to its own element type, so using a kind on the wrong list throws
        // ClassCastException. Descending orders pass b before a.
        switch (kind) {
            case -1:
                // CandidateMatch steps, the higher combined score first.
                return Float.compare(SegmentLattice.scoreCandidate((CandidateMatch) b), SegmentLattice.scoreCandidate((CandidateMatch) a));
            case 11: {
                // Full-pinyin splits (segments of spellings): fewer segments that are no whole
                // syllable (initials, stray letters) first, then fewer segments.
                int partial = Integer.compare(partialCount((java.util.List) a), partialCount((java.util.List) b));
                // E.g. a split with 0 partial segments and 3 segments comes before one with 1
                // partial and 2 segments.
                return partial != 0 ? partial : Integer.compare(((java.util.List) a).size(), ((java.util.List) b).size());
            }
            case 12:
                // (split, decode score) pairs, the higher score first.
                return Float.compare(((Number) ((NameValuePair) b).second).floatValue(), ((Number) ((NameValuePair) a).second).floatValue());
            case 13:
            case 14:
                // Decoded spellings, the higher decode score first.
                return Float.compare(((CandidatePair) b).score, ((CandidatePair) a).score);
            case 19:
            case 20:
                // (word id, unigram score) pairs, the higher score first.
                return Float.compare(((Number) ((Pair) b).getSecond()).floatValue(), ((Number) ((Pair) a).getSecond()).floatValue());
            case 21:
            case 22:
            case 23:
                // Search states, the higher path score first.
                return Float.compare(((SearchState) b).score, ((SearchState) a).score);
            case 25:
            case 26:
                // Nine-key expansions (lists of syllable-code choices): fewer syllables first.
                return Integer.compare(((java.util.List) a).size(), ((java.util.List) b).size());
            case 28:
                // (spelling, code) completions of an unfinished syllable, the shortest spelling first.
                return Integer.compare(((String) ((NameValuePair) a).first).length(), ((String) ((NameValuePair) b).first).length());
            // An unknown kind throws rather than giving an arbitrary order.
            default:
                throw new IllegalStateException("SortComparator kind " + kind);
        }
    }
}
