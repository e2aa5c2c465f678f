/*
 * Validates an index against the range 0 to size - 1 and returns it unchanged, so a check can sit
 * inline in an expression.
 */
package unnamed;

/**
 * Checks an element index against a size.
 */
public final class IndexChecks {
    private IndexChecks() {
    }

    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            // The negative case is tested first: with size 0, index -1 gets the negative message
            // and index 0 the size message.
            String message = index < 0
                    ? "index (" + index + ") must not be negative"
                    : "index (" + index + ") must be less than size (" + size + ")";
            throw new IndexOutOfBoundsException(message);
        }
        return index;
    }
}
