package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.ArrayDeque;

/**
 * Runs an ApiMethod against the connected client and completes the caller's TaskSource with its
 * outcome.
 */
public final class RemoteCallTask extends BaseCall {
    public final TaskSource callback;
    public final ApiMethod method;
    public final MultiFactory resultSink;

    public RemoteCallTask(ApiMethod request, TaskSource callback, MultiFactory resultSink) {
        super(2);

        this.callback = callback;
        this.method = request;
        this.resultSink = resultSink;

        // This call type does not take auto-resolving methods; such a request is reported through
        // ErrorReporter.fail.
        if (request.autoResolve) {
            ErrorReporter.fail("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final boolean shouldAutoResolve(ConnectionManager connectionManager) {
        return this.method.autoResolve;
    }

    @Override
    public final Feature[] getRequiredFeatures(ConnectionManager connectionManager) {
        return (Feature[]) this.method.features;
    }

    @Override
    public final void onFailure(Status status) {
        resultSink.getClass();

        // When c is set, the caller receives a ResolvableApiException; otherwise it receives a
        // plain ApiException.
        ApiException exception = status.c != null ? new ResolvableApiException(status) : new ApiException(status);

        this.callback.setException(exception);
    }

    @Override
    public final void onException(Exception exception) {
        this.callback.setException(exception);
    }

    @Override
    public final void run(ConnectionManager clientManager) {
        try {
            TaskSource taskSource = this.callback;

            try {
                this.method.invoke(clientManager.client, taskSource);
            } catch (DeadObjectException dead) {
                throw dead;
            } catch (RemoteException remote) {
                this.onFailure(BaseCall.statusFromException(remote));
            } catch (RuntimeException runtime) {
                // A runtime exception from the method completes the task with that exception
                // rather than escaping run.
                taskSource.setException(runtime);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void track(ResultMap resultMap, boolean connected) {
        TaskSource taskSource = this.callback;
        // Records the task against the connection flag so resultMap can track it until it
        // completes.
        resultMap.results.put(taskSource, Boolean.valueOf(connected));
        Task task = taskSource.task;

        // Create a CompletionListener for the task
        CompletionListener listener = new CompletionListener(21, resultMap, taskSource, false);

        DefaultScheduler scheduler = ConstantsHolder.defaultInstance;
        ScheduledTask scheduledTask = new ScheduledTask(scheduler, listener);

        // Add the scheduled task to the queue
        ApiMethod taskQueue = task.queueHolder;
        // The lock guards the lazy creation of the queue, so two threads cannot each install their
        // own queue.
        synchronized (taskQueue.features) {
            ArrayDeque queue = (ArrayDeque) taskQueue.queue;
            if (queue == null) {
                queue = new ArrayDeque();
                taskQueue.queue = queue;
            }
            queue.add(scheduledTask);
        }

        // Draining happens after the lock is released.
        task.drainQueue();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
