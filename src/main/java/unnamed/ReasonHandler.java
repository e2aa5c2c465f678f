package unnamed;

/**
 * Handles the reason something ended (see {@link ResultForwarder}, kind 2).
 */
public interface ReasonHandler {
    /**
     * Called with why the work ended.
     */
    void handle(Reason reason);
}
