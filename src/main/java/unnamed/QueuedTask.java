package unnamed;

/**
 * A task of a TaskQueue: run does one run and returns the delay in ns before the next run, or -1
 * when the task is done.
 */
public abstract class QueuedTask extends LoggedTask {
    public final String taskName;
    public TaskDefinition definition;
    /** When the task is due next (System.nanoTime()), or -1 when not scheduled. */
    public long nextRunAt = -1L;

    public QueuedTask(String name) {
        super(name);
        this.taskName = name;
    }

    /**
     * A return of -1 ends the task; any other value is the delay in ns until the next run.
     */
    public abstract long run();
}
