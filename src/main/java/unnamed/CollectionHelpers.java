package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/** Collection operations. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** The items of a followed by those of b, as a new list. */
    public static <T> List<T> plus(Collection<? extends T> a, Iterable<? extends T> b) {
        return CollectionsKt.plus(a, b);
    }

    /** The first n items. */
    public static <T> List<T> take(Iterable<? extends T> items, int n) {
        // n must not be negative; an n past the end gives every item.
        return (List<T>) CollectionsKt.take(items, n);
    }

    /** A sorted copy (stable). */
    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        // Stable: equal items keep their input order.
        return (List<T>) CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return (List<T>) CollectionsKt.toList(items);
    }

    public static <T> Set<T> toMutableSet(Iterable<? extends T> items) {
        return (Set<T>) CollectionsKt.toMutableSet(items);
    }

    /** The first item, or null when empty. */
    public static <T> T firstOrNull(List<? extends T> items) {
        // Also null when the first item is itself null.
        return items.isEmpty() ? null : items.get(0);
    }

    /** The first item; the list must not be empty. */
    public static <T> T first(List<? extends T> items) {
        if (items.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return items.get(0);
    }

    /** All items but the first n. */
    public static <T> List<T> drop(Iterable<? extends T> items, int n) {
        // n must not be negative; an n past the end gives an empty list.
        return (List<T>) CollectionsKt.drop(items, n);
    }

    /** The item at index, or null when the index is out of range. */
    public static <T> T getOrNull(List<? extends T> items, int index) {
        // Never throws for an index: a negative index or one at or past size gives null.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /** The items as a lazy sequence. */
    public static ItemSequence asSequence(Iterable<?> items) {
        return new ItemSequence(items);
    }

    /** A new mutable list of the items. */
    public static java.util.ArrayList toMutableList(Collection<?> items) {
        // A copy; later changes to items don't reach it.
        return new java.util.ArrayList(items);
    }

    /** A new mutable list of the items, in order. */
    public static <T> java.util.ArrayList<T> arrayListOf(T[] items) {
        // Arrays.asList is fixed-size, so it is copied into an ArrayList that can grow.
        return new java.util.ArrayList<>(java.util.Arrays.asList(items));
    }

    /** The items' strings (a Function1 transform maps each item first) joined with the separator, between prefix and postfix. */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Object transform, int mask) {
        StringBuilder out = new StringBuilder();
        if (prefix != null) {
            out.append(prefix);
        }
        boolean firstItem = true;
        for (Object item : items) {
            if (!firstItem) {
                // The separator goes before every item but the first, so a single item yields
                // none.
                out.append(separator);
            }
            // A transform that is not a Function1, null included, leaves each item as it is.
            out.append(transform instanceof kotlin.jvm.functions.Function1
                    ? ((kotlin.jvm.functions.Function1<Object, Object>) transform).invoke(item) : item);
            firstItem = false;
        }
        if (postfix != null) {
            out.append(postfix);
        }
        return out.toString();
    }
}
