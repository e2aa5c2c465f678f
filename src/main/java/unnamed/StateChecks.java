package unnamed;

/**
 * State checks that fail with an IllegalStateException.
 */
public abstract class StateChecks {
    /**
     * Always throws, so a call ends the caller's path; nothing after it runs.
     */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
