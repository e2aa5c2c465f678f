/*
 * A future's state guarded by its own monitor: addListener and cancel decide under the lock
 * whether the value is still pending, then run listener tasks after leaving it. Both get methods
 * wait on that monitor, and the notifyAll in cancel wakes them. result turns a CancellationMarker
 * into a CancellationException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The state behind a SafeFuture: value stays null while pending and is set once, to the result or
 * to a CancellationMarker. Listeners run when the value is set, or at once when it already is.
 */
public final class DelegateFuture {
    public final SafeFuture owner;
    public volatile Object value;
    private final ArrayList<Runnable> listeners = new ArrayList<>();

    public DelegateFuture(SafeFuture owner) {
        this.owner = owner;
    }

    public final void addListener(Runnable runnable, Executor executor) {
        // Each listener is stored as a task that passes it to its executor.
        Runnable task = () -> executor.execute(runnable);
        synchronized (this) {
            if (this.value == null) {
                this.listeners.add(task);
                return;
            }
        }
        // Reached only when value is already set, so the task runs at once, outside the lock.
        task.run();
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        ArrayList<Runnable> toRun;
        synchronized (this) {
            if (this.value != null) {
                return false;
            }
            this.value = new CancellationMarker(mayInterruptIfRunning);
            notifyAll();
            // Listeners are copied and cleared under the lock and run after it, so none runs twice
            // or while the monitor is held.
            toRun = new ArrayList<>(this.listeners);
            this.listeners.clear();
        }
        for (Runnable task : toRun) {
            task.run();
        }
        return true;
    }

    public final boolean isDone() {
        return this.value != null;
    }

    public final synchronized Object get() throws InterruptedException {
        while (this.value == null) {
            wait();
        }
        return result();
    }

    public final synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        // Example: a 2-second timeout puts the deadline 2,000,000,000 ns ahead; each wakeup
        // recomputes what is left and throws once nothing is.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (this.value == null) {
            long left = deadline - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException("Waited " + timeout + " " + unit + " for " + this.owner);
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    private Object result() {
        if (this.value instanceof CancellationMarker) {
            throw new CancellationException("Task was cancelled.");
        }
        return this.value;
    }

    @Override
    public final String toString() {
        // value is read once, so the status and the printed result come from the same read.
        Object current = this.value;
        String state = current == null ? "PENDING" : current instanceof CancellationMarker ? "CANCELLED" : "SUCCESS, result=[" + current + "]";
        return super.toString() + "[status=" + state + "]";
    }
}
