package unnamed;

/**
 * The object a BaseWrapper wraps.
 */
public interface WrappedTarget {
}
