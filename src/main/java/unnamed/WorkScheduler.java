package unnamed;

/** Schedules the upload of the events stored for a context (attempt number, force). */
public interface WorkScheduler {
    /**
     * One call per upload to schedule; attempt is its try number.
     */
    void schedule(EventContext context, int attempt, boolean force);
}
