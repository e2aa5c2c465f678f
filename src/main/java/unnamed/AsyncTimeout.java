package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A timeout entry of the watchdog queue (drained by {@link PriorityWorkerThread} mode 0 through
 * {@link WatchdogQueue#awaitTimeout()}). The queue is a list under the head entry {@code head}, sorted
 * by deadline and guarded by the lock {@code LOCK}; {@link #onTimeout()} is what an entry does when its
 * deadline passes.
 */
public class AsyncTimeout {
    public static final ReentrantLock LOCK = new ReentrantLock();
    public static final Condition CONDITION = LOCK.newCondition();
    /**
     * 60 seconds, that is 60000 ms.
     */
    public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);
    /**
     * The first node of the deadline-sorted list. Read or change it only while holding LOCK.
     */
    public static AsyncTimeout head;

    public AsyncTimeout next;
    public long timeoutAt;

    /** Nanoseconds left until this entry's deadline, from the time now. */
    public final long remainingNanos(long now) {
        // Zero or negative means the deadline has passed. now must come from the same clock as
        // timeoutAt.
        return timeoutAt - now;
    }

    /** Called on the watchdog thread once the deadline has passed; the plain entry does nothing more. */
    public void onTimeout() {
    }
}
