package unnamed;

import android.os.IBinder;

/** An account accessor living in another process, reached through its binder. */
public final class AccessorProxy implements ServiceAccessor {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public AccessorProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        // Gives the remote binder itself, so the proxy travels across processes as that binder.
        return remote;
    }
}
