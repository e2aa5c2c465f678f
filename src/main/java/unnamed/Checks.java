package unnamed;

/** Failing checks. */
public final class Checks {
    private Checks() {
    }

    /** Always throws IllegalStateException. */
    public static void fail() {
        throw new IllegalStateException("Check failed.");
    }

    /** Always throws IllegalArgumentException with message. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws thrown unchanged, checked or not; declared to return so callers can write "throw sneakyThrow(t)". */
    public static RuntimeException sneakyThrow(Throwable thrown) {
        // T is inferred as RuntimeException, so no throws clause is needed. The checked throwable
        // passes through unchanged.
        throw Checks.<RuntimeException>rethrow(thrown);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        // The cast is erased, so it never fails at runtime.
        throw (T) thrown;
    }
}
