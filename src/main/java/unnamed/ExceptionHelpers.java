package unnamed;

/** Failures turned into unchecked exceptions. */
public final class ExceptionHelpers {
    private ExceptionHelpers() {
    }

    /** Throws a RuntimeException with message, caused by cause. */
    public static void reportFailure(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
