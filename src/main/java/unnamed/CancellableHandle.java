package unnamed;

/**
 * A suspended call that can be cancelled.
 */
public interface CancellableHandle {
    void cancel();
}
