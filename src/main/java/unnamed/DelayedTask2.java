/*
 * Wraps a TaskRunnable in an event-loop delayed task scheduled for the given uptime, so that
 * running it runs the wrapped task and its text shows both.
 */
package unnamed;

import kotlinx.coroutines.EventLoopImplBase;

public final class DelayedTask2 extends EventLoopImplBase.DelayedTask {
    public final TaskRunnable task;

    public DelayedTask2(long uptimeMillis, TaskRunnable task) {
        super(uptimeMillis);
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        return super.toString() + this.task;
    }
}
