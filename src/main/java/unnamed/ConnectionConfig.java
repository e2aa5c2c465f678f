/*
 * Holds an executor, a task handler, a key parameter builder and two timers exactly as the
 * constructor receives them, plus a static logger named after ConnectionService.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ConnectionConfig {
    public static final Logger LOGGER = Logger.getLogger(ConnectionService.class.getName());

    public final Executor executor;
    public final TaskHandler handler;
    public final KeyParamsBuilder options;
    public final ConnectionTimer idleTimer;
    public final ConnectionTimer keepAliveTimer;

    public ConnectionConfig(Executor executor, TaskHandler handler, KeyParamsBuilder options,
                            ConnectionTimer idleTimer, ConnectionTimer keepAliveTimer) {
        this.executor = executor;
        this.handler = handler;
        this.options = options;
        this.idleTimer = idleTimer;
        this.keepAliveTimer = keepAliveTimer;
    }
}
