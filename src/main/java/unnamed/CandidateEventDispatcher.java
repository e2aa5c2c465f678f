package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The input-command dispatcher of the candidate state: every input event (key codes, candidate
 * clicks, editor events...) is run by the handler one at a time on the state's worker executor,
 * stamped with the input sequence current when it was sent. The listener, if any, is told whether
 * the handler took the event.
 */
public final class CandidateEventDispatcher {
    public final ExecutorService executor;
    /** Runs one event and returns Boolean.TRUE when it handled it (ImeInputLambda kind 4). */
    public final Object handler;
    /** Gives the input sequence a new command is stamped with. */
    public final Function0 sequenceSource;
    /** Run after each handled command unless cancelled (at shutdown). */
    public final Object pendingAction;
    public final Object sessionSource;
    public final Object controllerHolder;
    /**
     * Once set, new commands are dropped and the pending action no longer runs.
     */
    public final AtomicBoolean shutDown = new AtomicBoolean(false);
    /** True while the dispatcher accepts commands. */
    public final AtomicBoolean enabledState = new AtomicBoolean(true);
    /** Set on the worker thread while a command runs. */
    public final FlagThreadLocal dispatching = new FlagThreadLocal();

    public CandidateEventDispatcher(ExecutorService executor, Object handler, Function0 sequenceSource, Object pendingAction, Object sessionSource, Object controllerHolder) {
        this.executor = executor;
        this.handler = handler;
        this.sequenceSource = sequenceSource;
        this.pendingAction = pendingAction;
        this.sessionSource = sessionSource;
        this.controllerHolder = controllerHolder;
    }

    /**
     * Each set bit of mask replaces the matching argument of dispatch(event, requirement, listener)
     * with its default: 2 the session requirement, 4 the listener (none). Swipes pass mask 2 with
     * their own listener. The requirement is not passed here, so it is always the default: the
     * command runs even when its input session has ended (the window-hidden event is sent just
     * before the session counter moves on and must still run); the editor work it starts stays
     * keyed to its session.
     */
    public static void dispatch(CandidateEventDispatcher dispatcher, CompositionEvent event, Object listener, int mask) {
        // Bit 4 drops the caller's listener. The buttons' mask 6 therefore sends no reply.
        if ((mask & 4) != 0) {
            listener = null;
        }
        dispatcher.dispatch(event, SessionRequirement.ALWAYS_HANDLE, listener);
    }

    /** Sends event with the default requirement and no listener (swipe and long-press commands). */
    public final void emit(CompositionEvent event) {
        dispatch(this, event, null, 6);
    }

    public final void dispatch(CompositionEvent event, SessionRequirement requirement, Object listener) {
        // The sequence is stamped now, on the sending thread, so a queued command keeps the
        // sequence current when it was sent.
        long sequence = ((Number) sequenceSource.invoke()).longValue();
        // A command sent from the worker thread itself runs at once, so it is not queued behind
        // the command that sent it.
        if (Boolean.TRUE.equals(dispatching.get())) {
            new CommandDispatchTask(this, event, listener, requirement, sequence).run();
            // The nested task clears the thread's mark when it ends; the outer command still runs.
            dispatching.set(Boolean.TRUE);
            return;
        }
        // After shutdown nothing is queued, and the listener still hears false.
        if (shutDown.get()) {
            finish(event, listener, DispatchResult.DROPPED_SHUTDOWN);
            return;
        }
        try {
            executor.execute(new CommandDispatchTask(this, event, listener, requirement, sequence));
        } catch (RejectedExecutionException e) {
            // An executor shut down in the meantime rejects the task. That is reported the same
            // way as shutDown.
            finish(event, listener, DispatchResult.DROPPED_SHUTDOWN);
        }
    }

    /** Reports the result: the listener gets Boolean.TRUE only when the handler took the event. */
    public final void finish(CompositionEvent event, Object listener, DispatchResult result) {
        // Only handled commands trigger the follow-up action, and none does after shutdown.
        if (result == DispatchResult.HANDLED && pendingAction instanceof DeferredAction && !shutDown.get()) {
            ((DeferredAction) pendingAction).invoke();
        }
        // The two normal outcomes stay silent. Only drops and other results are logged.
        if (result != DispatchResult.HANDLED && result != DispatchResult.NOT_HANDLED) {
            DebugLog.log("input command " + event + ": " + result);
        }
        // Every result other than HANDLED reports false, drops included. A listener of any other
        // type, or null, gets no reply.
        Boolean handled = result == DispatchResult.HANDLED;
        // Listeners may touch views, so they are told on the main thread.
        if (listener instanceof ItemListener) {
            MainHandler.HANDLER.post(() -> ((ItemListener) listener).invoke(handled));
        } else if (listener instanceof Function1) {
            MainHandler.HANDLER.post(() -> ((Function1) listener).invoke(handled));
        }
    }
}
