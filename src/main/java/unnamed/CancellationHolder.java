package unnamed;

/** The value of a future that was cancelled; mayInterrupt as cancel(mayInterrupt) was called. */
public final class CancellationHolder {
    public final boolean mayInterrupt;
    public final Throwable cause;

    /**
     * cause may be null when no cause was given.
     */
    public CancellationHolder(boolean mayInterrupt, Throwable cause) {
        this.mayInterrupt = mayInterrupt;
        this.cause = cause;
    }
}
