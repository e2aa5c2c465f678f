package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * Orders code sequences (lists of per-syllable code arrays) for the segmenters of Converter: kind 6
 * for whole-input sequences and kind 7 for the sequences from one start index. Both put fewer
 * syllables first (keys read in pairs beat single keys), then sequences whose syllables have fewer
 * alternatives (less ambiguous readings).
 */
public final class CandidateComparator implements Comparator<Object> {
    public final int kind;

    public CandidateComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        List<?> x = (List<?>) a;
        List<?> y = (List<?>) b;
        // Fewer segments come first. A sequence of 2 pairs beats one of 4 single keys.
        int bySize = Integer.compare(x.size(), y.size());
        if (bySize != 0) {
            return bySize;
        }
        return Integer.compare(alternatives(x), alternatives(y));
    }

    private static int alternatives(List<?> sequence) {
        int n = 0;
        for (Object segment : sequence) {
            // A segment that is not an array counts as one alternative. For example, [[a, b], c]
            // scores 2 + 1 = 3.
            n += segment instanceof Object[] ? ((Object[]) segment).length : 1;
        }
        return n;
    }
}
