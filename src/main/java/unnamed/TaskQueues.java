/*
 * Hands a task to a queue passed as a plain Object, failing fast when that object is not an
 * Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs named tasks on task queues (executors).
 */
public final class TaskQueues {
    private TaskQueues() {}

    public static void execute(Object queue, String name, Runnable task) {
        if (!(queue instanceof Executor)) {
            throw new IllegalStateException("No task queue for " + name);
        }
        ((Executor) queue).execute(task);
    }
}
