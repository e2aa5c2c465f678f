package unnamed;

import java.util.Collection;

/** Size hints for iterables. */
public final class IterableSizes {
    private IterableSizes() {
    }

    /** The size of a collection, or defaultSize for any other iterable. */
    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        // Never iterates, so a plain Iterable yields defaultSize even when it is empty.
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }
}
