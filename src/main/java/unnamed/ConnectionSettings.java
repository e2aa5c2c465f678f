package unnamed;

import java.io.IOException;

/**
 * An HTTP/2 connection as its ping tasks see it: the frame writer, the ping counters (changed under
 * this object's lock), the queue pings run on, and closing on failure.
 */
public final class ConnectionSettings {
    public final FrameWriter frameWriter;
    public String name = "";
    public Object taskQueue;
    public long pingsSent;
    public long pongsReceived;
    public long pongDeadlineNs;
    /**
     * Volatile, so reads made without the lock still see a close made under it.
     */
    public volatile boolean closed;
    public StreamErrorCode connectionCode;
    public StreamErrorCode streamCode;
    public IOException cause;

    public ConnectionSettings(FrameWriter frameWriter) {
        this.frameWriter = frameWriter;
    }

    /** Marks the connection closed with its error codes and cause. */
    public synchronized void closeConnection(StreamErrorCode connectionCode, StreamErrorCode streamCode, IOException cause) {
        // A second close keeps the first codes and cause, so only the first failure is recorded.
        if (closed) {
            return;
        }
        this.closed = true;
        this.connectionCode = connectionCode;
        this.streamCode = streamCode;
        this.cause = cause;
    }
}
