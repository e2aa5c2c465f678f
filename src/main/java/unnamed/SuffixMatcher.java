/*
 * Predicate over clipboard items: invoke answers true only for an Entry whose id equals this
 * matcher's id, and false for anything else.
 */
package unnamed;

import com.selritor.loginputandroid.ime.pasteboard.Entry;

/** Matches clipboard history entries (kind 3) by their id. */
public final class SuffixMatcher implements ItemListener {
    public final String id;
    public final int kind;

    public SuffixMatcher(String id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return value instanceof Entry && id.equals(((Entry) value).getId());
    }
}
