package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Builds lists from arrays. */
public final class ListHelpers {
    private ListHelpers() {
    }

    /** A list view of the items. */
    public static <T> List<T> listOf(T[] items) {
        // Backed by the array: set writes through to it and the size is fixed.
        return ArraysKt.asList(items);
    }

    /** An index counter went past Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        // Kotlin's indexed helpers call this when an int index would pass Integer.MAX_VALUE.
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** A list of the item, or an empty list when it is null. */
    public static <T> List<T> listOfNotNull(T item) {
        // Null gives an empty list, so callers need no null check. Both results are immutable.
        return item == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(item);
    }

    /** Adds all the elements of the list to the collection. */
    public static void addAll(java.util.Collection collection, List elements) {
        collection.addAll(elements);
    }
}
