package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * A call queued on a ConnectionManager: run against the connected client, failed with a Status or
 * an exception, and tracked in a ResultMap until it completes. type tells the kinds of call apart.
 */
public abstract class BaseCall {
    public final int type;

    public BaseCall(int type) {
        this.type = type;
    }

    /** The status that a RemoteException from the service reports. */
    public static Status statusFromException(RemoteException exception) {
        // A DeadObjectException with no message gives "DeadObjectException: null" under
        // REMOTE_EXCEPTION.
        return new Status(CommonStatusCodes.REMOTE_EXCEPTION, exception.getClass().getSimpleName() + ": " + exception.getLocalizedMessage());
    }

    /**
     * Decides whether a failure of this call is resolved automatically.
     */
    public abstract boolean shouldAutoResolve(ConnectionManager connectionManager);

    public abstract Feature[] getRequiredFeatures(ConnectionManager connectionManager);

    public abstract void onFailure(Status status);

    public abstract void onException(Exception exception);

    /**
     * Runs the call against the connected client of the connectionManager.
     */
    public abstract void run(ConnectionManager connectionManager);

    public abstract void track(ResultMap resultMap, boolean connected);
}
