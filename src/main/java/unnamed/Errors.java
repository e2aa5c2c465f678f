package unnamed;

/**
 * Failed checks.
 */
public final class Errors {
    private Errors() {
    }

    /** A condition that must hold did not. */
    public static void fail() {
        // Always throws; the message is fixed, so callers add no detail.
        throw new IllegalStateException("Check failed.");
    }
}
