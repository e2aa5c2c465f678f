package unnamed;

/**
 * Holds a wrapped target; subclasses such as DelegatingWrapper inherit it.
 */
public abstract class BaseWrapper {
    public final WrappedTarget target;

    public BaseWrapper(WrappedTarget target) {
        // Set once. Subclasses reach the wrapped target through this field.
        this.target = target;
    }
}
