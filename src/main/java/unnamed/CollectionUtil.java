package unnamed;

import java.util.Collection;

/** Collection sizes. */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** The size when the iterable is a collection, otherwise the default. */
    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }

    /** The capacity for a list made from the items: their size, or the default. */
    public static int capacityFor(Iterable<?> items, int defaultSize) {
        // For a non-collection the default is only a starting capacity, not a limit on the items.
        return sizeOrDefault(items, defaultSize);
    }

    /** The element at index, or null when index is outside the list. */
    public static <T> T safeGet(java.util.List<T> list, int index) {
        // A negative index, or one at or past the size, gives null instead of throwing; a null
        // element also gives null.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return sizeOrDefault(items, defaultSize);
    }
}
