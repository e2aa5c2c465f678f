package unnamed;

/** How a dispatched input command ended. */
public enum DispatchResult {
    HANDLED,
    NOT_HANDLED,
    FAILED,
    DROPPED_SHUTDOWN,
    DROPPED_STALE_SESSION,
}
