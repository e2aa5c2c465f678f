package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/** Collection operations. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** The items of a followed by those of b, as a new list. */
    public static <T> List<T> plus(Collection<? extends T> a, Iterable<? extends T> b) {
        return CollectionsKt.plus(a, b);
    }

    /** The first n items. */
    public static <T> List<T> take(Iterable<? extends T> items, int n) {
        return (List<T>) CollectionsKt.take(items, n);
    }

    /** A sorted copy (stable). */
    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return (List<T>) CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return (List<T>) CollectionsKt.toList(items);
    }

    public static <T> Set<T> toMutableSet(Iterable<? extends T> items) {
        return (Set<T>) CollectionsKt.toMutableSet(items);
    }

    /** The first item, or null when empty. */
    public static <T> T firstOrNull(List<? extends T> items) {
        return items.isEmpty() ? null : items.get(0);
    }
}
