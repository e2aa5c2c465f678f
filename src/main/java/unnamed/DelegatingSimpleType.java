package unnamed;

/**
 * A simple type that wraps another simple type (getDelegate): replaceDelegate makes the same
 * wrapper around another type, refineDelegating refines it.
 */
public abstract class DelegatingSimpleType extends pe2 {
    public abstract pe2 getDelegate();

    public abstract DelegatingSimpleType replaceDelegate(pe2 delegate);

    public abstract DelegatingSimpleType refineDelegating(TypeRefiner refiner);
}
