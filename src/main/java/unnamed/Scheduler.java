package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicLong;

/** Runs UI work of the input method on the main thread, and numbers editor starts. */
public final class Scheduler {
    /**
     * Atomic, so callers on any thread get distinct, increasing numbers.
     */
    private final AtomicLong sequence = new AtomicLong();
    /**
     * Bound to the main looper, so every task runs on the main thread in time order.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** A new, larger number on each call. */
    public long nextSequence() {
        return sequence.incrementAndGet();
    }

    /** The clock schedule() takes times from (uptime in ms). */
    public long now() {
        return SystemClock.uptimeMillis();
    }

    public void schedule(long uptimeMillis, Runnable task) {
        // Takes an absolute uptime, not a delay. For example, now() + 300 runs about 300 ms later,
        // and a time in the past runs as soon as possible.
        handler.postAtTime(task, uptimeMillis);
    }

    public void schedule(long uptimeMillis, Action2 task) {
        handler.postAtTime(task::invoke, uptimeMillis);
    }

    public void post(Action2 task) {
        handler.post(task::invoke);
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
