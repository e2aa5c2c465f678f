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
        return CollectionsKt.toMutableSet(items);
    }

    /** The first n items (all of them when there are fewer). */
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
        ArrayList out = new ArrayList(a);
        for (Object item : b) {
            out.add(item);
        }
        return out;
    }

    /** The one item of items; throws when there are none or more than one. */
    public static Object single(java.util.List items) {
        if (items.size() != 1) {
            throw new IllegalArgumentException(items.isEmpty() ? "List is empty." : "List has more than one element.");
        }
        return items.get(0);
    }
}
