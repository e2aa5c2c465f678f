package unnamed;

/**
 * Throws IndexOutOfBoundsException with a ready message.
 */
public final class IndexErrors {
    private IndexErrors() {
    }

    public static void fail(String message) {
        // Never returns normally, yet the compiler still expects a return after the call.
        throw new IndexOutOfBoundsException(message);
    }
}
