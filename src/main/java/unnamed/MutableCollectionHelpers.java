package unnamed;

import java.util.Collection;

/** Adding to collections. */
public final class MutableCollectionHelpers {
    private MutableCollectionHelpers() {
    }

    /** Adds every item; true when the collection changed. */
    public static <T> boolean addAll(Collection<? super T> target, Iterable<? extends T> items) {
        boolean changed = false;
        for (T item : items) {
            // Uses |= rather than ||, so add still runs for every item after changed becomes true.
            changed |= target.add(item);
        }
        return changed;
    }
}
