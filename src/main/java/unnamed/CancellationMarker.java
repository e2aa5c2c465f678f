package unnamed;

/**
 * Value a DelegateFuture holds once it was cancelled.
 */
public final class CancellationMarker {
    public final boolean wasInterrupted;

    /**
     * Records the flag the cancellation was made with.
     */
    public CancellationMarker(boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
    }
}
