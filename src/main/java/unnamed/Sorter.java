package unnamed;

/** Base of the static collection helpers (ListsKt extends it). */
public abstract class Sorter {

    /** Sorts the list in place in natural order. */
    public static <T extends Comparable<? super T>> void sortInPlace(java.util.List<T> list) {
        java.util.Collections.sort(list);
    }
}
