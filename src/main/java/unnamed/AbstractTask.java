package unnamed;

/**
 * A timeout on the watchdog queue ({@link AsyncTimeout}) whose deadline runs an action (sendPing); exit takes
 * it off the queue and tells whether the deadline had passed.
 */
public abstract class AbstractTask extends AsyncTimeout {
    private boolean timedOut;

    /** What is done when the deadline passes. */
    public abstract void sendPing();

    @Override
    public final void onTimeout() {
        // timedOut is written under the same lock exit reads it with.
        AsyncTimeout.LOCK.lock();
        try {
            timedOut = true;
        } finally {
            AsyncTimeout.LOCK.unlock();
        }
        // sendPing runs after the lock is released.
        sendPing();
    }

    /** Takes this timeout off the queue; true when its deadline had passed first. */
    public final boolean exit() {
        AsyncTimeout.LOCK.lock();
        try {
            // Walks from head to find the predecessor. If this is not queued, nothing is unlinked
            // and only the flag is read.
            for (AsyncTimeout prev = AsyncTimeout.head; prev != null; prev = prev.next) {
                if (prev.next == this) {
                    prev.next = this.next;
                    this.next = null;
                    break;
                }
            }
            boolean result = timedOut;
            // Cleared, so a later exit reports false unless the deadline passes again.
            timedOut = false;
            return result;
        } finally {
            AsyncTimeout.LOCK.unlock();
        }
    }
}
