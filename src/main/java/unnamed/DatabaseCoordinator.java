package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether dictionary database work has been shut down (no new work is taken then). */
public final class DatabaseCoordinator {
    /**
     * Atomic, so one thread can set it and worker threads can check it without locking.
     */
    public final AtomicBoolean shutdown = new AtomicBoolean(false);
}
