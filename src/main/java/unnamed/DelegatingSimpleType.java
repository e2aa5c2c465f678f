package unnamed;

/**
 * A simple type that wraps another simple type (getDelegate): replaceDelegate makes the same
 * wrapper around another type, refineDelegating refines it.
 */
public abstract class DelegatingSimpleType extends SimpleKotlinType {
    public abstract SimpleKotlinType getDelegate();

    public abstract DelegatingSimpleType replaceDelegate(SimpleKotlinType delegate);

    /**
     * Returns a DelegatingSimpleType again, so the result can still be unwrapped with getDelegate.
     */
    public abstract DelegatingSimpleType refineDelegating(TypeRefiner refiner);
}
