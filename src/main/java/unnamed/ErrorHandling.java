package unnamed;

/**
 * Raises an illegal-state failure with the given message.
 */
public final class ErrorHandling {
    private ErrorHandling() {}

    public static void raise(String message) {
        // Never returns normally, so code after a call is unreachable.
        throw new IllegalStateException(message);
    }
}
