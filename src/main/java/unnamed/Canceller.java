package unnamed;

/** Something running that can be cancelled. */
public interface Canceller {
    /**
     * Stops the running work.
     */
    void cancel();
}
