package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * The watchdog's wait for the next expired {@link ud} entry. Must be called with {@code ud.j} held.
 */
public final class WatchdogQueue {
    private WatchdogQueue() {}

    /**
     * Removes and returns the head's first entry once its deadline has passed; null when it waited
     * instead (a deadline not reached yet, or the queue changed); the head itself when the queue
     * stayed empty for the idle timeout.
     */
    public static ud awaitTimeout() throws InterruptedException {
        ud head = ud.i;
        if (head == null) {
            return null;
        }
        ud node = head.next;
        if (node == null) {
            long start = System.nanoTime();
            ud.k.await(ud.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            return (ud.i == head && head.next == null
                    && System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(ud.IDLE_TIMEOUT_MILLIS))
                    ? head : null;
        }
        long waitNanos = node.remainingNanos(System.nanoTime());
        if (waitNanos > 0) {
            ud.k.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        head.next = node.next;
        node.next = null;
        return node;
    }
}
