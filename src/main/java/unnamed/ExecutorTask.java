package unnamed;

/** A task with no argument that runs and returns its result (Unit/null when it has none). */
public interface ExecutorTask {
    /**
     * The result's type is up to the task; callers cast as needed.
     */
    Object run();
}
