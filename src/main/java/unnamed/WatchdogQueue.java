package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * The watchdog's wait for the next expired {@link AsyncTimeout} entry. Must be called with {@code AsyncTimeout.LOCK} held.
 */
public final class WatchdogQueue {
    private WatchdogQueue() {}

    /**
     * Removes and returns the head's first entry once its deadline has passed; null when it waited
     * instead (a deadline not reached yet, or the queue changed); the head itself when the queue
     * stayed empty for the idle timeout.
     */
    public static AsyncTimeout awaitTimeout() throws InterruptedException {
        AsyncTimeout head = AsyncTimeout.head;
        if (head == null) {
            return null;
        }
        AsyncTimeout node = head.next;
        if (node == null) {
            long start = System.nanoTime();
            // An await may return early on a signal or a spurious wakeup.
            AsyncTimeout.CONDITION.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            // Head is returned only if nothing arrived and the full idle timeout passed; an early
            // wakeup gives null.
            return (AsyncTimeout.head == head && head.next == null
                    && System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(AsyncTimeout.IDLE_TIMEOUT_MILLIS))
                    ? head : null;
        }
        // For example, 3 ms remaining waits about 3 ms and returns null, so the caller loops and
        // checks again.
        long waitNanos = node.remainingNanos(System.nanoTime());
        if (waitNanos > 0) {
            AsyncTimeout.CONDITION.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        // Unlinks the expired node so it is handed out only once.
        head.next = node.next;
        node.next = null;
        return node;
    }
}
