package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Switch-dispatched no-argument lambdas; id picks the body, owner is the object it closes over.
 * 6: sends a degraded ping on a ConnectionSettings.
 * 8: the editor connection of the touch listener's service (owner: an InputConnectionSource).
 */
public final class RowCallbackProvider implements Function0<Object>, Runnable {
    public final int id;
    public final Object owner;

    public RowCallbackProvider(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    /**
     * Casts owner to the type its id expects; any id other than 6 or 8 throws
     * IllegalStateException, so a new body needs its own case here.
     */
    public Object provide() {
        switch (id) {
            case 6: {
                // A degraded ping on the connection; a failed write closes it as a protocol error.
                ConnectionSettings connection = (ConnectionSettings) owner;
                try {
                    connection.frameWriter.writeFrame(2, 0, false);
                } catch (java.io.IOException e) {
                    connection.closeConnection(StreamErrorCode.PROTOCOL_ERROR, StreamErrorCode.PROTOCOL_ERROR, e);
                }
                // Returns Unit so that invoke() callers get a Kotlin Unit rather than null.
                return kotlin.Unit.INSTANCE;
            }
            case 8:
                return ((InputConnectionSource) owner).currentConnection();
            default:
                throw new IllegalStateException("no provider body " + id);
        }
    }

    @Override
    public Object invoke() {
        return provide();
    }

    /**
     * Shares provide() with invoke(); the result is dropped here.
     */
    @Override
    public void run() {
        provide();
    }
}
