package unnamed;

/** The shared ErrorHolder. */
public final class ErrorSink {
    public static final ErrorHolder holder = new ErrorHolder();

    private ErrorSink() {
    }

    /** Keeps e as the last error of the shared holder. */
    public void report(Throwable e) {
        // Overwrites any earlier error; only the most recent one stays.
        holder.last = e;
    }
}
