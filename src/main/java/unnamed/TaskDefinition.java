package unnamed;

/** The queue a task belongs to, named for the log. */
public final class TaskDefinition extends TaskGroup {
    /**
     * The name only labels the queue in the log.
     */
    public TaskDefinition(String name) {
        super(name);
    }
}
