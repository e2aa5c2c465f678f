package unnamed;

/**
 * A timeout on the watchdog queue ({@link ud}) whose deadline runs an action (sendPing); exit takes
 * it off the queue and tells whether the deadline had passed.
 */
public abstract class AbstractTask extends ud {
    private boolean timedOut;

    /** What is done when the deadline passes. */
    public abstract void sendPing();

    @Override
    public final void j() {
        ud.j.lock();
        try {
            timedOut = true;
        } finally {
            ud.j.unlock();
        }
        sendPing();
    }

    /** Takes this timeout off the queue; true when its deadline had passed first. */
    public final boolean exit() {
        ud.j.lock();
        try {
            for (ud prev = ud.i; prev != null; prev = prev.next) {
                if (prev.next == this) {
                    prev.next = this.next;
                    this.next = null;
                    break;
                }
            }
            boolean result = timedOut;
            timedOut = false;
            return result;
        } finally {
            ud.j.unlock();
        }
    }
}
