package unnamed;

import java.util.Arrays;

/**
 * Array copies in the argument order the collection code uses: destination offset, source range
 * [start, end), then source and destination arrays.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static void copyInts(int destOffset, int start, int end, int[] src, int[] dest) {
        // The length is end - start: start 2, end 5 copies three elements into dest[destOffset,
        // destOffset + 3). System.arraycopy throws if either range runs past its array.
        System.arraycopy(src, start, dest, destOffset, end - start);
    }

    public static void copyObjects(int destOffset, int start, int end, Object[] src, Object[] dest) {
        System.arraycopy(src, start, dest, destOffset, end - start);
    }

    /**
     * Copies src[0, end) into dest. Bit 2 of defaults set means the destination offset was left at
     * its default, 0.
     */
    public static void copyObjectsPrefix(int destOffset, int end, int defaults, Object[] src, Object[] dest) {
        // When bit 2 is set, any destOffset passed in is ignored and the copy starts at dest[0].
        if ((defaults & 2) != 0) {
            destOffset = 0;
        }
        System.arraycopy(src, 0, dest, destOffset, end);
    }

    public static Object[] copyOfObjects(Object[] src, int from, int to) {
        // Arrays.copyOfRange would pad with nulls past the end, so a range longer than the array
        // throws here instead.
        if (to > src.length) {
            throw new IndexOutOfBoundsException("toIndex (" + to + ") is greater than size (" + src.length + ").");
        }
        return Arrays.copyOfRange(src, from, to);
    }
    /** Index of the first element equal to element, or -1. */
    public static int indexOf(Object[] array, Object element) {
        for (int i = 0; i < array.length; i++) {
            if (Intrinsics.areEqual(element, array[i])) {
                return i;
            }
        }
        // Also the answer for an empty array.
        return -1;
    }

    /** Adds every element of array to destination. */
    public static java.util.Collection copyInto(Object[] array, java.util.Collection destination) {
        for (Object element : array) {
            destination.add(element);
        }
        return destination;
    }

    /** The array's items as a lazy sequence. */
    public static <T> kotlin.sequences.Sequence<T> asSequence(T[] array) {
        return kotlin.collections.ArraysKt.asSequence(array);
    }

    /** The bytes, each turned into text by transform, joined with separator (mask: defaults used). */
    public static String joinToString(byte[] bytes, CharSequence separator, ItemListener transform, int mask) {
        // The separator goes only between items, so an empty array gives "" and one byte gives no
        // separator.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(transform.invoke(bytes[i]));
        }
        return builder.toString();
    }
}
