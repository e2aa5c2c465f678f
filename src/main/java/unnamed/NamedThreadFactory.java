/*
 * Creates unstarted threads that all carry the same name and the daemon setting chosen at
 * construction.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    /** Threads named threadName that are not daemons. */
    public NamedThreadFactory(String threadName) {
        this(threadName, false);
    }

    public NamedThreadFactory(String threadName, boolean isDaemon) {
        this.name = threadName;
        this.daemon = isDaemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.name);
        // Daemon threads do not keep the JVM running once every non-daemon thread has ended.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
