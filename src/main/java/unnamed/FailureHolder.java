package unnamed;

/** The value of a future that failed: its exception. */
public final class FailureHolder {
    public static final FailureHolder FALLBACK = new FailureHolder(new Throwable("Failure occurred while trying to finish a future."));
    public final Throwable exception;

    public FailureHolder(Throwable exception) {
        // A holder always has an exception, so null is rejected at once.
        if (exception == null) {
            throw new NullPointerException("exception");
        }
        this.exception = exception;
    }
}
