package unnamed;

/**
 * A stream of an HTTP/2 connection (settings): closeLater closes it with an error code, once.
 */
public final class PingConnection {
    public final ConnectionSettings settings;
    public StreamErrorCode errorCode;

    public PingConnection(ConnectionSettings settings) {
        this.settings = settings;
    }

    public synchronized void closeLater(StreamErrorCode code) {
        // Only the first code is kept; later calls change nothing and wake no one.
        if (errorCode == null) {
            errorCode = code;
            notifyAll();
        }
    }
}
