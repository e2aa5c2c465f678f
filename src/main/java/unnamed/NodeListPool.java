package unnamed;

import java.util.ArrayList;
import java.util.ArrayDeque;

/**
 * Reuses the per-position state lists of a beam search. Each list is made with the capacity given
 * here; released lists are cleared and kept for the next search of the same searcher.
 */
public final class NodeListPool {
    public final int capacity;
    private final ArrayDeque<ArrayList> free = new ArrayDeque<>();

    public NodeListPool(int capacity) {
        this.capacity = capacity;
    }

    public ArrayList acquire() {
        ArrayList list = free.pollFirst();
        // One slot over capacity, e.g. 9 for capacity 8, so the list need not grow.
        return list != null ? list : new ArrayList(capacity + 1);
    }

    public void release(ArrayList[] lists) {
        for (ArrayList list : lists) {
            if (list != null) {
                list.clear();
                // The list released last is handed out first; null entries are skipped.
                free.addFirst(list);
            }
        }
    }
}
