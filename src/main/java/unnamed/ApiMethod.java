package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * One API method: invoke runs it on the service's client and completes the TaskCompletionSource;
 * features are those the service must have, autoResolve whether missing ones are resolved.
 */
public abstract class ApiMethod {
    public final Feature[] features;
    public final boolean autoResolve;

    public ApiMethod(Feature[] features, boolean autoResolve) {
        this.features = features;
        this.autoResolve = autoResolve;
    }

    /**
     * Runs against the service's client and should complete the source; a RemoteException from the
     * service call reaches the caller.
     */
    public abstract void invoke(Object client, TaskCompletionSource source) throws RemoteException;
}
