package unnamed;

/**
 * A type of the type model. unwrap gives its unwrapped form; refine refines it for a module.
 */
public abstract class AbstractKotlinType {
    /**
     * Returns the narrower UnwrappedKotlinType, so callers get the unwrapped form statically.
     */
    public abstract UnwrappedKotlinType unwrap();

    public abstract AbstractKotlinType refine(TypeRefiner refiner);
}
