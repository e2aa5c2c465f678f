package unnamed;

/**
 * Gives an instance (or a set of instances) of a dependency on request.
 */
public interface InstanceProvider {
    /**
     * May give one instance or a set, so callers cast to what they expect.
     */
    Object get();
}
