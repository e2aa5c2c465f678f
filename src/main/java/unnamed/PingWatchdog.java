/*
 * sendPing first schedules the connection to close with CANCEL. It then sends a ping only if every
 * earlier ping has been answered, checking this under the settings lock and setting a one-second
 * pong deadline. throwIfTimedOut turns a true result from exit() into a SocketTimeoutException.
 */
package unnamed;

import java.net.SocketTimeoutException;

public final class PingWatchdog extends AbstractTask {
    public final PingConnection connection;

    public PingWatchdog(PingConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void sendPing() {
        this.connection.closeLater(StreamErrorCode.CANCEL);
        ConnectionSettings connectionSettings = this.connection.settings;
        synchronized (connectionSettings) {
            long pongsReceived = connectionSettings.pongsReceived;
            long pingsSent = connectionSettings.pingsSent;
            // With 3 pings sent and 3 pongs received, pingsSent becomes 4. With 4 sent and 3
            // received, nothing is queued.
            if (pongsReceived >= pingsSent) {
                connectionSettings.pingsSent = pingsSent + 1;
                // Adding 1,000,000,000 nanoseconds puts the deadline one second from now.
                connectionSettings.pongDeadlineNs = System.nanoTime() + 1000000000;
            } else {
                return;
            }
        }
        // The ping is queued outside the lock on the connection's task queue, under the name
        // "<name> ping".
        TaskQueues.execute(connectionSettings.taskQueue, StringSuffixUtils.appendToString(new StringBuilder(), connectionSettings.name, " ping"), new RowCallbackProvider(6, connectionSettings));
    }

    public final void throwIfTimedOut() throws SocketTimeoutException {
        if (exit()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}
