package unnamed;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.ArraysKt;

/** Array operations. */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /** A list view of the array. */
    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }

    /** A new array with the items of a followed by those of b. */
    public static <T> T[] plus(T[] a, T[] b) {
        // copyOf keeps a's runtime element type; an item of b that does not fit it makes arraycopy
        // throw ArrayStoreException.
        T[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /**
     * The items joined with the separator; prefix, postfix and truncated are used when not null
     * (defaults: "", "" and "..."). The last argument is the caller's mask of defaulted arguments.
     */
    public static String joinToString(Object[] items, String separator, String prefix, String postfix, String truncated, int defaults) {
        StringBuilder sb = new StringBuilder(prefix == null ? "" : prefix);
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            // Appended with String.valueOf, so null prints as "null"; ["a", "b"] with ", ", "["
            // and "]" gives "[a, b]".
            sb.append(items[i]);
        }
        sb.append(postfix == null ? "" : postfix);
        return sb.toString();
    }
}
