package unnamed;

import kotlin.jvm.functions.Function0;

/** Runs an action on the scheduler and then, even when it fails, its completion action. */
public final class ScheduledTask implements Runnable {
    public final Function0 action;
    public final Scheduler scheduler;
    public final long token;
    public final Function0 done;

    public ScheduledTask(Function0 action, Scheduler scheduler, long token, Function0 done) {
        this.action = action;
        this.scheduler = scheduler;
        this.token = token;
        this.done = done;
    }

    @Override
    public void run() {
        // done runs even if action throws; the action's exception still propagates after done
        // returns.
        try {
            action.invoke();
        } finally {
            done.invoke();
        }
    }
}
