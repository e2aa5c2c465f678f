package unnamed;

/**
 * Throws for states the code treats as impossible.
 */
public final class DebugUtil {
    private DebugUtil() {
    }

    public static void throwUnknownType() {
        throw new IllegalStateException("Unknown type");
    }

    public static void throwInconsistentState(Object state, String prefix) {
        throw new IllegalStateException(prefix + state);
    }

    public static void throwError(String message) {
        throw new IllegalStateException(message);
    }
}
