package unnamed;

/**
 * The connection of one API client to its service: client is the API's client object, connected
 * whether the connection stands; cancelConnection drops it.
 */
public class ConnectionManager {
    public Object client;
    public LogSink logSink = new LogSink("ConnectionManager");
    public boolean connected;

    public void cancelConnection() {
        // Only the first cancel logs; calls while already disconnected do nothing.
        if (connected) {
            connected = false;
            logSink.log("connection cancelled");
        }
    }
}
