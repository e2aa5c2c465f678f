package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * A future that takes the result of inner, or fails with TimeoutCause when timer fires first
 * (DelayedTask's default kind does both). value is null while pending, then the result, a
 * FailureHolder, a CancellationHolder or a FutureListener waiting on inner.
 */
public final class TimeoutFuture {
    /** Stands for a null result, which value cannot hold. */
    public static final Object NULL = new Object();
    public ListenableFuture inner;
    public volatile Object value;
    public Delayed timer;

    public TimeoutFuture(ListenableFuture inner) {
        this.inner = inner;
    }

    /** The result of a done future as a value: NULL, the result, or a failure/cancellation holder. */
    public static Object getDoneValue(Future future) {
        // Checked first, so a cancelled future becomes a holder without calling get.
        if (future.isCancelled()) {
            return new CancellationHolder(false, new CancellationException("inner future cancelled"));
        }
        try {
            boolean interrupted = false;
            try {
                // Keeps waiting through interrupts; the flag is restored in finally so the caller
                // still sees it.
                while (true) {
                    try {
                        Object result = future.get();
                        // A null result maps to NULL, because null in value means still pending.
                        return result == null ? NULL : result;
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        } catch (ExecutionException e) {
            // Unwraps to the real failure; the wrapper is kept only when it has no cause.
            return new FailureHolder(e.getCause() != null ? e.getCause() : e);
        } catch (CancellationException e) {
            return new CancellationHolder(false, e);
        } catch (Throwable t) {
            // Any other throwable from get also becomes a failure instead of escaping.
            return new FailureHolder(t);
        }
    }

    /** Wakes the threads waiting in await for the value to be set. */
    public static void releaseWaiters(TimeoutFuture future) {
        synchronized (future) {
            // notifyAll needs the future's monitor, hence the synchronized block.
            future.notifyAll();
        }
    }

    /** Waits until the future has its final value and returns it (see value). */
    public synchronized Object await() throws InterruptedException {
        // A FutureListener only means inner is still being watched, so waiting goes on; the loop
        // also covers spurious wakeups.
        while (value == null || value instanceof FutureListener) {
            wait();
        }
        return value;
    }
}
