package unnamed;

/** Base of the static collection helpers (ListsKt extends it). */
public abstract class Sorter {

    /** Sorts the list in place in natural order. */
    public static <T extends Comparable<? super T>> void sortInPlace(java.util.List<T> list) {
        // Collections.sort is stable: equal elements keep their order.
        java.util.Collections.sort(list);
    }

    /** Sorts the list in place with the comparator. */
    public static void sort(java.util.List list, java.util.Comparator comparator) {
        // A null comparator falls back to natural order, as Collections.sort does.
        java.util.Collections.sort(list, comparator);
    }

    /** Sorts the list in place with the comparator. */
    public static void sortInPlace(java.util.List list, java.util.Comparator comparator) {
        java.util.Collections.sort(list, comparator);
    }
}
