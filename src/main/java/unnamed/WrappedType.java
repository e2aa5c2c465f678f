package unnamed;

/**
 * A type that delegates to another.
 */
public abstract class WrappedType extends UnwrappedType {
    /**
     * Subclasses return the type they delegate to, itself unwrapped.
     */
    public abstract UnwrappedType getDelegate();
}
