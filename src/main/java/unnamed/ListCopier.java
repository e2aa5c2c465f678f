package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/** Copying and slicing of collections. */
public final class ListCopier {
    private ListCopier() {
    }

    /** A new mutable set with the items in iteration order. */
    public static Set toMutableSet(Iterable items) {
        // Kotlin returns a LinkedHashSet, so duplicates drop and first-seen order stays.
        return CollectionsKt.toMutableSet(items);
    }

    /** The first n items (all of them when there are fewer). */
    /** The items without repeats, in first-seen order. */
    public static <T> List<T> distinct(Iterable<? extends T> items) {
        // Keeps the first of each set of equal items: [b, a, b] gives [b, a].
        return (List<T>) CollectionsKt.distinct(items);
    }

    /** The items sorted by the comparator (stable). */
    public static <T> List<T> sorted(Iterable<? extends T> items, java.util.Comparator comparator) {
        // Equal items keep their input order.
        return (List<T>) CollectionsKt.sortedWith(items, comparator);
    }

    /**
     * The first n items, so take 2 of [a, b, c] gives [a, b]. A negative n makes Kotlin throw
     * IllegalArgumentException.
     */
    public static <T> List<T> take(Iterable<? extends T> items, int n) {
        return (List<T>) CollectionsKt.take(items, n);
    }

    /** The items in a new list. */
    public static <T> List<T> toList(Iterable<? extends T> items) {
        return (List<T>) CollectionsKt.toList(items);
    }
    /** Whether items holds element. */
    public static boolean containsElement(java.util.Collection items, Object element) {
        return items.contains(element);
    }
    /**
     * The items as text, separated by separator and each passed through transform. The last
     * argument is the mask of arguments the caller left at their defaults (2: prefix, 4: postfix,
     * 8: limit, 16: truncated), which are then "", "", no limit and "...".
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int defaults) {
        // Only bits 2 and 4 are read. Limit and truncation are always -1 (no limit) and "...",
        // whatever the mask says.
        if ((defaults & 2) != 0) {
            prefix = "";
        }
        if ((defaults & 4) != 0) {
            postfix = "";
        }
        return CollectionsKt.joinToString(items, separator, prefix, postfix, -1, "...", transform);
    }

    /** A new list with the items of a followed by those of b. */
    public static ArrayList plus(Collection a, Iterable b) {
        // Copies a first, so neither input changes.
        ArrayList out = new ArrayList(a);
        for (Object item : b) {
            out.add(item);
        }
        return out;
    }

    /** The one item of items; throws when there are none or more than one. */
    public static Object single(java.util.List items) {
        // Checked by size, so an empty list and a longer list throw with different messages.
        if (items.size() != 1) {
            throw new IllegalArgumentException(items.isEmpty() ? "List is empty." : "List has more than one element.");
        }
        return items.get(0);
    }

    /** A new list holding the items in order. */
    public static ArrayList copyOf(Collection items) {
        return new ArrayList(items);
    }

    /** A new list of the items followed by one more element. */
    public static ArrayList copyWith(List items, int element) {
        // Sized for one more element, so the final add never grows the array.
        ArrayList out = new ArrayList(items.size() + 1);
        out.addAll(items);
        out.add(Integer.valueOf(element));
        return out;
    }

    /** A sorted copy of the items. */
    public static ArrayList sortedCopy(Collection items, java.util.Comparator comparator) {
        ArrayList out = new ArrayList(items);
        java.util.Collections.sort(out, comparator);
        return out;
    }

    /** The first n items (all of them when there are fewer). */
    public static List takeFirst(List items, int n) {
        // n is clamped to the size, so n 5 over three items gives all three; a negative n throws
        // from subList. The result is a copy, not a view of items.
        return new ArrayList(items.subList(0, Math.min(n, items.size())));
    }

    /** The first element, or null for an empty list. */
    public static <T> T first(List<? extends T> items) {
        // Null also when the first element is null, so null does not prove the list empty.
        return items.isEmpty() ? null : items.get(0);
    }

    public static Object firstOrNull(List items) {
        return items.isEmpty() ? null : items.get(0);
    }

    /** The last element, or null for an empty list. */
    public static Object last(List items) {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    /**
     * Null for any index outside 0..size-1 instead of throwing, and also when the element itself
     * is null.
     */
    public static Object getOrNull(List items, int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /** The distinct elements in first-seen order. */
    public static java.util.LinkedHashSet toLinkedSet(Collection items) {
        return new java.util.LinkedHashSet(items);
    }

    /** A new mutable copy. */
    public static <T> ArrayList<T> copy(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }

    /** The items of a followed by those of b, as a new list. */
    public static <T> ArrayList<T> concat(Collection<? extends T> a, Collection<? extends T> b) {
        ArrayList<T> out = new ArrayList<>(a);
        out.addAll(b);
        return out;
    }
}
