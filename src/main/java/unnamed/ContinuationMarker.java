package unnamed;

/**
 * Stands for a continuation that has completed; it must not be used again.
 */
public final class ContinuationMarker implements ContinuationHandle {
    /**
     * One shared instance, so a completed continuation can be told by identity.
     */
    public static final ContinuationMarker INSTANCE = new ContinuationMarker();

    private ContinuationMarker() {
    }

    @Override
    public ExecutionContext getContext() {
        // Throws, so any use after completion fails at once.
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
