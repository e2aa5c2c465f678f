/*
 * Holds candidate items together with their source, listener and label; each field is set once and
 * the item list is stored without copying.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CandidateList {
    /**
     * Always zero.
     */
    public static final int NONE;

    public final ListSource source;
    public final List items;
    public final ListListener listener;
    public final String label;

    static {
        NONE = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public CandidateList(ListSource source, List items, ListListener listener, String label) {
        this.source = source;
        this.items = items;
        this.listener = listener;
        this.label = label;
    }
}
