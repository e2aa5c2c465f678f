package unnamed;

/** Told whether an event was scheduled (null) or why not. */
public interface ScheduleCallback {
    /**
     * A null error means success; any non-null error means the event was not scheduled.
     */
    void onSchedule(Exception error);
}
