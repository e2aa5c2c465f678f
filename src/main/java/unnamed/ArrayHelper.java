package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Array and list helpers. */
public final class ArrayHelper {
    private ArrayHelper() {
    }

    /** A fixed-size list view of the array. */
    public static <T> List<T> asList(T[] array) {
        // Writes go through to the array, and the size is fixed.
        return ArraysKt.asList(array);
    }

    /** Thrown when an index counter overflowed int. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** A list view of the items. */
    public static <T> List<T> listOf(T[] items) {
        return ArraysKt.asList(items);
    }

    /** An empty list for null, else a list of the one item. */
    public static <T> List<T> listOfNotNull(T item) {
        // Both lists are immutable.
        return item == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(item);
    }
}
