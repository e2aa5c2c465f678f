package unnamed;

/**
 * Schedules the resumption of a suspended call after a time.
 */
public interface Delay {
    /**
     * millis is the wait in milliseconds before the continuation is resumed.
     */
    void scheduleResumeAfterDelay(long millis, CancellableContinuation continuation);
}
