package unnamed;

import java.util.Collection;

/** Sizes of iterables. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** The size when the iterable is a collection, otherwise the default. */
    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        // Only a Collection reports its size; any other iterable is not walked, so the default is
        // returned.
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }
}
