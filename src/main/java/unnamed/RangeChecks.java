/*
 * Checks the range start to end against size and, on failure, builds a message that names the
 * first bad bound.
 */
package unnamed;

/**
 * Checks of index ranges against a size, with the messages they fail with.
 */
public final class RangeChecks {
    private RangeChecks() {
    }

    public static void checkRange(int start, int end, int size) {
        // Example: start 2, end 1, size 5 gets past the start and end checks and reports that end
        // is less than start.
        if (start < 0 || end < start || end > size) {
            String message;
            // start is checked first, so start -1 with end 10 reports only the start index.
            if (start < 0 || start > size) {
                message = indexMessage("start index", start, size);
            } else if (end < 0 || end > size) {
                message = indexMessage("end index", end, size);
            } else {
                message = "end index (" + end + ") must not be less than start index (" + start + ")";
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static String indexMessage(String desc, int index, int size) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        // A negative size is only checked after the index is known to be non-negative.
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
