package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function0;

/**
 * Runs input-connection work on the main thread, in order. Work posted for an input sequence
 * that has ended (the session clock moved on) is dropped.
 */
public final class InputSequenceExecutor {
    public final ModuleMap clock;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public InputSequenceExecutor(ModuleMap clock) {
        this.clock = clock;
    }

    /** Runs task (a Runnable, Action2 or Function0) later, if sequence is still current then. */
    public final void post(long sequence, Object task) {
        handler.post(() -> {
            // The sequence is checked when the task runs, not when it is posted, so queued work
            // from an ended sequence is dropped too.
            if (clock.isCurrent(sequence)) {
                call(task);
            } else {
                DebugLog.log("input work dropped: stale session " + sequence);
            }
        });
    }

    /**
     * Runs task (an Action2) after the work posted before it and waits for its result, so a read
     * sees the edits sent ahead of it. On the main thread it runs at once: waiting there would
     * block the work it waits for.
     */
    public final Object runBlocking(Object task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return call(task);
        }
        MutableRef<Object> result = new MutableRef<>(null);
        CountDownLatch latch = new CountDownLatch(1);
        handler.post(new DispatchTask(result, task, latch, 9));
        try {
            // Waits with no timeout. An interrupt ends the wait early and returns whatever result
            // holds, which is null if the task has not run.
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller still sees the interrupt.
            Thread.currentThread().interrupt();
        }
        return result.value;
    }

    /**
     * Action2 is tried first, then Action0, then Function0. Anything else is cast to Runnable,
     * which throws ClassCastException if it is none, and a Runnable yields Unit.
     */
    static Object call(Object task) {
        if (task instanceof Action2) {
            return ((Action2) task).invoke();
        }
        if (task instanceof Action0) {
            return ((Action0) task).get();
        }
        if (task instanceof Function0) {
            return ((Function0) task).invoke();
        }
        ((Runnable) task).run();
        return kotlin.Unit.INSTANCE;
    }
}
