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
}
