package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs dictionary work one task at a time on its own thread, in the order given. payload is the
 * state the tasks share.
 */
public final class ActionQueue {
    private final ExecutorService worker = Executors.newSingleThreadExecutor(new NamedThreadFactory("action-queue", true));
    public volatile Object payload;

    /** Runs the task after those already queued and waits for its result. */
    public Object submitAndWait(Action2 task) {
        Future<Object> future = worker.submit(task::call);
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    /** Queues the task without waiting. */
    public void enqueue(Action2 task) {
        worker.execute(task::call);
    }
}
