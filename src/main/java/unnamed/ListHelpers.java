package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Builds lists from arrays. */
public final class ListHelpers {
    private ListHelpers() {
    }

    /** A list view of the items. */
    public static <T> List<T> listOf(T[] items) {
        return ArraysKt.asList(items);
    }
}
