package unnamed;

/**
 * A type that may wrap another; unwrap gives the type underneath.
 */
public abstract class TypeRef {
    /**
     * A type that wraps nothing returns itself, as UnwrappedType does.
     */
    public abstract UnwrappedType unwrap();
}
