package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the list an adapter shows and works out, off the main thread, how a newly submitted list
 * differs from it (the adapter's {@code submitList} drives it).
 */
public final class ListDiffer {
    /** Marker of the default item comparison: items are compared with equals. */
    public static final Object DEFAULT = new Object();

    /** Receives the inserted, removed, moved and changed ranges of the shown list. */
    public final ListUpdateCallback updateCallback;
    /** Its target is the executor the diffs run on. */
    public final ListUpdateCallback config;
    /** Told after each change of the shown list. */
    public final List<Object> listeners = new CopyOnWriteArrayList<>();
    /** The last list submitted and shown, or null. */
    public List list;
    /** Read-only view of {@link #list}; empty when there is none. */
    public List currentList = Collections.emptyList();
    /** Bumped on each submission; a diff of an older generation is dropped. */
    public int generation;

    /**
     * Starts with no list and an empty currentList.
     */
    public ListDiffer(ListUpdateCallback updateCallback, ListUpdateCallback config) {
        this.updateCallback = updateCallback;
        this.config = config;
    }

    /** Tells the listeners that the shown list changed; runnables among them are run. */
    public void dispatchListChanged() {
        // Iterates a snapshot, so a listener may add or remove listeners while being told, without
        // ConcurrentModificationException.
        for (Object listener : listeners) {
            // Listeners that are not Runnable are skipped here.
            if (listener instanceof Runnable) {
                ((Runnable) listener).run();
            }
        }
    }
}
