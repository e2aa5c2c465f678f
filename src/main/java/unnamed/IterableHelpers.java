package unnamed;

import java.util.Collection;

/** Sizes of iterables. */
public final class IterableHelpers {
    private IterableHelpers() {
    }

    /** The size when the iterable is a collection, otherwise the default. */
    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        // Other iterables are not walked; they get defaultSize without being counted.
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }
}
