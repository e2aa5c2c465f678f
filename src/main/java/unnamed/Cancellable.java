package unnamed;

/**
 * Handle that undoes a registration when cancelled.
 */
public interface Cancellable {
    /**
     * Undoes the registration this handle was returned for.
     */
    void cancel();
}
