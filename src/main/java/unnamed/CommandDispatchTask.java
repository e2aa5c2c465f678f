/*
 * Runs one queued composition command on a dispatcher and reports its outcome through
 * dispatcher.finish exactly once on each path that does not throw. Before running, it checks the
 * dispatcher's shutdown flag. When the task requires the current session, it also checks whether
 * its timestamp is still current. If either check fails, the command is dropped with a matching
 * result. While the handler runs, a thread-local reentrancy flag is set and the thread-local
 * sequence value holds this task's timestamp.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CommandDispatchTask implements Runnable {
    public final CandidateEventDispatcher dispatcher;
    public final CompositionEvent command;
    public final Object callback;
    public final SessionRequirement requirement;
    public final long timestamp;

    public CommandDispatchTask(CandidateEventDispatcher inputEventDispatcher, CompositionEvent inputMessage, Object create_instance, SessionRequirement timestampRequirement, long timestamp) {
        this.dispatcher = inputEventDispatcher;
        this.command = inputMessage;
        this.callback = create_instance;
        this.requirement = timestampRequirement;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        CandidateEventDispatcher dispatcher = this.dispatcher;
        AtomicBoolean isShutDown = (AtomicBoolean) dispatcher.shutDown;
        FlagThreadLocal reentrantGuard = (FlagThreadLocal) dispatcher.dispatching;
        boolean isShutDownFlag = isShutDown.get();
        DispatchResult result;
        CompositionEvent inputCommand = this.command;
        Object listener = this.callback;
        if (isShutDownFlag) {
            dispatcher.finish(inputCommand, listener, DispatchResult.DROPPED_SHUTDOWN);
            return;
        }
        if (this.requirement == SessionRequirement.REQUIRE_CURRENT) {
            long timestamp = this.timestamp;
            // A task made with any other requirement skips this check and runs even when its
            // timestamp is old.
            if (!((ImeInputLambda) dispatcher.sessionSource).controller.service.sequenceClock.isCurrent(timestamp)) {
                dispatcher.finish(inputCommand, listener, DispatchResult.DROPPED_STALE_SESSION);
                return;
            }
        }
        try {
            // Set before the handler runs and removed in the outer finally, so the flag is cleared
            // even when the handler throws.
            reentrantGuard.set(Boolean.TRUE);
            // The command runs with this task's timestamp; the previous one is restored afterwards.
            ThreadLocal<CandidateQuery> inputTimestampLocal = (ThreadLocal) ((CandidateState) ((CodeTableHandler) dispatcher.controllerHolder).payload).service.threadSequence.payload;
            CandidateQuery past = inputTimestampLocal.get();
            inputTimestampLocal.set(new CandidateQuery(this.timestamp));
            boolean value = false;
            try {
                // A null return fails unboxing with NullPointerException, which the catch below
                // turns into FAILED.
                value = (Boolean) ((ImeInputLambda) dispatcher.handler).invoke(inputCommand);
            } finally {
                // Removing instead of setting null leaves the thread with no entry when it had
                // none before.
                if (past == null) inputTimestampLocal.remove();
                else inputTimestampLocal.set(past);
            }
            result = !value ? DispatchResult.NOT_HANDLED : DispatchResult.HANDLED;
        } catch (Exception e) {
            ListUtil.logError("InputCommandDispatcher: command failed: " + inputCommand + " — " + e);
            result = DispatchResult.FAILED;
        } finally {
            reentrantGuard.remove();
        }
        // Reached only after the guard is removed, so finish always runs outside the dispatching
        // flag.
        dispatcher.finish(inputCommand, listener, result);
    }
}
