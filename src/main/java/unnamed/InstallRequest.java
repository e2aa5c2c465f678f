package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;

/** A request run step by step: plans wait in pending, and the request can be canceled. */
public abstract class InstallRequest {
    public final State state = new State();
    /**
     * ArrayDeque rejects null, so only non-null plans can be queued.
     */
    public final ArrayDeque<RoutePlan> pending = new ArrayDeque<>();

    /** Runs the next step and returns its plan. */
    public abstract RoutePlan runStep() throws IOException;

    /** Whether another step may be tried after a failure (of failed, which may be null). */
    public abstract boolean shouldRetry(Object failed);

    /** Whether the request was canceled. */
    public static final class State {
        /**
         * Volatile so that a cancel from another thread is seen by the thread running steps.
         */
        public volatile boolean canceled;
    }
}
