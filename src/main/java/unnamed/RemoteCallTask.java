/*
 * Ties one ApiMethod call to a TaskCompletionSource. run invokes the method on the connected
 * client. Remote failures become ApiExceptions through onFailure, runtime exceptions are set on
 * the task directly, and a dead binder is rethrown to whoever called run. track records the task
 * in a ResultMap together with the connected flag, and adds a completion listener that runs on the
 * default scheduler.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Runs an ApiMethod against the connected client and completes the caller's TaskCompletionSource
 * with its outcome.
 */
public final class RemoteCallTask extends BaseCall {
    public final TaskCompletionSource callback;
    public final ApiMethod method;
    public final StatusExceptionMapper resultSink;

    public RemoteCallTask(ApiMethod request, TaskCompletionSource callback, StatusExceptionMapper resultSink) {
        super(2);

        this.callback = callback;
        this.method = request;
        this.resultSink = resultSink;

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
        // getClass() only forces a NullPointerException when resultSink is null; the mapper is not
        // used otherwise.
        resultSink.getClass();

        // When the status has a resolution, the caller receives a ResolvableApiException; otherwise
        // it receives a plain ApiException.
        ApiException exception = status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);

        this.callback.setException(exception);
    }

    @Override
    public final void onException(Exception exception) {
        this.callback.setException(exception);
    }

    @Override
    public final void run(ConnectionManager clientManager) {
        try {
            TaskCompletionSource taskSource = this.callback;

            try {
                this.method.invoke(clientManager.client, taskSource);
            } catch (DeadObjectException dead) {
                throw dead;
            } catch (RemoteException remote) {
                // Other remote errors are turned into a Status and reach the caller as an
                // ApiException through onFailure.
                this.onFailure(BaseCall.statusFromException(remote));
            } catch (RuntimeException runtime) {
                taskSource.setException(runtime);
            }
        } catch (Throwable thrown) {
            // Anything not handled above, including DeadObjectException, propagates unchanged
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void track(ResultMap resultMap, boolean connected) {
        TaskCompletionSource taskSource = this.callback;
        // The entry maps this task source to whether the client was connected.
        resultMap.results.put(taskSource, Boolean.valueOf(connected));
        Task task = taskSource.getTask();

        // Create a CompletionListener for the task
        CompletionListener listener = new CompletionListener(21, resultMap, taskSource, false);

        DefaultScheduler scheduler = ConstantsHolder.defaultInstance;
        // The task runs the listener on the scheduler once it completes.
        task.addOnCompleteListener(scheduler, listener);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
