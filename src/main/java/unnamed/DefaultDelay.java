/*
 * Runs every delayed resume on one shared daemon timer thread, so pending delays never keep the
 * process alive.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * The delay used when the context has none of its own: one background timer thread.
 */
public final class DefaultDelay implements Delay {
    public static final DefaultDelay INSTANCE = new DefaultDelay();

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DefaultDelay");
        thread.setDaemon(true);
        return thread;
    });

    private DefaultDelay() {
    }

    @Override
    public void scheduleResumeAfterDelay(long millis, CancellableContinuation continuation) {
        // After millis milliseconds the continuation resumes with Unit on the timer thread, not
        // the caller's thread.
        timer.schedule(() -> continuation.resumeWith(Unit.INSTANCE), millis, TimeUnit.MILLISECONDS);
    }
}
