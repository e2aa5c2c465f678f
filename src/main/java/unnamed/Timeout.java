package unnamed;

import java.io.InterruptedIOException;

/**
 * A time limit for an I/O operation: a timeout for each operation and an optional deadline for
 * the whole job. Neither is set at first, meaning wait without limit.
 */
public class Timeout {
    private boolean hasDeadline;
    private long deadlineNanoTime;
    private long timeoutNanos;

    public Timeout() {
    }

    /** Sets the per-operation timeout, in milliseconds; 0 means none. */
    public Timeout g(long timeoutMillis) {
        if (timeoutMillis < 0L) {
            throw new IllegalArgumentException("timeout < 0: " + timeoutMillis);
        }
        // Stored in nanoseconds, e.g. 250 ms becomes 250,000,000.
        this.timeoutNanos = timeoutMillis * 1000000L;
        return this;
    }


    public boolean hasDeadline() {
        return this.hasDeadline;
    }

    public long deadlineNanoTime() {
        // Callers check hasDeadline first; asking without a deadline is an error.
        if (!this.hasDeadline) {
            throw new IllegalStateException("No deadline");
        }
        return this.deadlineNanoTime;
    }

    public Timeout deadlineNanoTime(long deadlineNanoTime) {
        this.hasDeadline = true;
        this.deadlineNanoTime = deadlineNanoTime;
        return this;
    }

    public Timeout clearTimeout() {
        this.timeoutNanos = 0L;
        return this;
    }

    public Timeout clearDeadline() {
        this.hasDeadline = false;
        return this;
    }

    /** Throws when the thread was interrupted or the deadline has passed. */
    public void throwIfReached() throws InterruptedIOException {
        if (Thread.interrupted()) {
            // Thread.interrupted clears the flag, so it is set again before throwing and callers
            // still see the interrupt.
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("interrupted");
        }
        // Compares by difference, not by ordering two nanoTime values, which stays correct if the
        // counter wraps.
        if (this.hasDeadline && this.deadlineNanoTime - System.nanoTime() <= 0L) {
            throw new InterruptedIOException("deadline reached");
        }
    }
}
