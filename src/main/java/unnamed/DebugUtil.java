package unnamed;

/**
 * Throws for states the code treats as impossible.
 */
public final class DebugUtil {
    private DebugUtil() {
    }

    /**
     * These return void but never return normally. Java callers still need their own return or
     * throw after the call.
     */
    public static void throwUnknownType() {
        throw new IllegalStateException("Unknown type");
    }

    /**
     * The message is prefix then state. For example, "bad: " and 3 give "bad: 3".
     */
    public static void throwInconsistentState(Object state, String prefix) {
        throw new IllegalStateException(prefix + state);
    }

    public static void throwError(String message) {
        throw new IllegalStateException(message);
    }

    /** A state no branch expects was met. */
    public static void throwUnexpected() {
        throw new IllegalStateException("unexpected state");
    }

    /** A when over all cases met a value none of them covers. */
    public static void throwNoWhenBranchMatched() {
        // Unlike the other methods here, this throws Kotlin's NoWhenBranchMatchedException rather
        // than IllegalStateException.
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** Fails with the message followed by the value. */
    public static void throwKeyFailure(Object value, String message) {
        // The value follows the message. For example, "key " and 7 give "key 7".
        throw new IllegalStateException(message + value);
    }

    /** Fails with an illegal state: the message followed by the value. */
    public static void throwIllegalStateMessage(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
