package unnamed;

import java.util.Comparator;

/**
 * Orders scored segmentations, (codes, decode score) pairs, the higher score first (kind 0 for
 * full pinyin, kind 1 for keypad input; both the same).
 */
public final class ScoreComparator implements Comparator<Object> {
    public final int kind;

    public ScoreComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // The arguments are swapped for descending order, so scores 3.5 and 1.2 sort with 3.5
        // first.
        return Float.compare(((Number) ((NameValuePair) b).second).floatValue(), ((Number) ((NameValuePair) a).second).floatValue());
    }
}
