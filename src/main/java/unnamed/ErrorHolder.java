package unnamed;

/** Collects start-up errors that are reported later instead of stopping the service. */
public final class ErrorHolder {
    /**
     * volatile, so an error set on one thread is seen by readers on others; only the latest is
     * kept.
     */
    public volatile Throwable last;
}
