package unnamed;

/**
 * Marks a state that is still pending; WaiterEbWrapper wraps one.
 */
public interface PendingMarker {
}
