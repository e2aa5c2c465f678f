package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Kind 0: orders the spellings of a keypad position by their best word: the spelling whose
 * matched words come earliest in the position's word order (words) goes first; spellings with no
 * word in it go last.
 */
public final class SpellingComparator implements Comparator<Object> {
    public final Map wordsBySpelling;
    public final List<Object> wordOrder;
    public final int kind;

    public SpellingComparator(Map wordsBySpelling, Collection words, int kind) {
        this.wordsBySpelling = wordsBySpelling;
        // Copied into a list so indexOf gives each word's place in the order.
        this.wordOrder = new ArrayList<>(words);
        this.kind = kind;
    }

    private int rank(Object spelling) {
        Object matches = wordsBySpelling.get(spelling);
        // Stays MAX_VALUE when no matched word is in the order, so such spellings sort last.
        int best = Integer.MAX_VALUE;
        if (matches instanceof List) {
            for (Object word : (List) matches) {
                int at = wordOrder.indexOf(word);
                if (at >= 0 && at < best) {
                    best = at;
                }
            }
        }
        return best;
    }

    @Override
    public int compare(Object a, Object b) {
        // E.g. ranks 2 and 5 put the rank-2 spelling first; two unmatched spellings compare equal.
        return Integer.compare(rank(a), rank(b));
    }
}
