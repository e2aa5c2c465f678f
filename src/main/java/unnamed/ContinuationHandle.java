package unnamed;

/**
 * A continuation: the rest of a suspended computation, with the context it runs in.
 */
public interface ContinuationHandle {
    /**
     * ContinuationMarker throws here instead of returning a context.
     */
    ExecutionContext getContext();
}
