package unnamed;

/**
 * Thrown when components depend on each other in a cycle.
 */
public class DependencyCycleException extends RuntimeException {
    /**
     * Unchecked, so code that resolves components need not declare it.
     */
    public DependencyCycleException(String message) {
        super(message);
    }
}
