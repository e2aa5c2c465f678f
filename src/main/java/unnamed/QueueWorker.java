package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * A queue of tasks run in order by at most a few workers at once on its dispatcher; running counts
 * the workers now draining it.
 */
public final class QueueWorker {
    /**
     * Updates the volatile running field without an AtomicInteger per queue.
     */
    public static final AtomicIntegerFieldUpdater<QueueWorker> runningWorkers =
            AtomicIntegerFieldUpdater.newUpdater(QueueWorker.class, "running");

    public final WorkerDispatcher dispatcher;
    public final Object lock = new Object();
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public volatile int running;

    public QueueWorker(WorkerDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * The next queued task, or null when the queue is empty; then this worker stops and is no
     * longer counted (unless a task arrived meanwhile).
     */
    public Runnable nextTask() {
        while (true) {
            Runnable task = queue.poll();
            if (task != null) {
                return task;
            }
            // The decrement and the emptiness check are done under lock, so they happen as one
            // step for anyone else holding lock.
            synchronized (lock) {
                runningWorkers.decrementAndGet(this);
                if (queue.isEmpty()) {
                    return null;
                }
                // A task came in between poll and the check, so this worker counts itself again
                // and polls once more.
                runningWorkers.incrementAndGet(this);
            }
        }
    }
}
