/*
 * A thread factory that names each thread pasteboard-io and marks it as a daemon, so these threads
 * never keep the JVM running.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PasteboardThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "pasteboard-io");
        thread.setDaemon(true);
        return thread;
    }
}
