package unnamed;

import java.util.concurrent.Executor;

/** Runs a queue's worker on its executor; says whether a worker should hand over to it. */
public final class WorkerDispatcher {
    public final Executor executor;

    public WorkerDispatcher(Executor executor) {
        this.executor = executor;
    }

    /** Whether a worker that has run many tasks in a row should yield to this dispatcher. */
    public boolean shouldDispatch(QueueWorker worker) {
        // Hands over only while the worker's queue still holds tasks; an empty queue means no
        // hand-over.
        return !worker.queue.isEmpty();
    }

    public void dispatch(Runnable task) {
        executor.execute(task);
    }
}
