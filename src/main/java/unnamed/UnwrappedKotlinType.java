package unnamed;

/**
 * An unwrapped type (simple or flexible); makeNullableAsSpecified sets its nullability, refineUnwrapped refines it.
 */
public abstract class UnwrappedKotlinType extends AbstractKotlinType {
    @Override
    public UnwrappedKotlinType unwrap() {
        // Already unwrapped, so this returns itself. Subclasses can still override it.
        return this;
    }

    public abstract UnwrappedKotlinType makeNullableAsSpecified(boolean nullable);

    public abstract UnwrappedKotlinType refineUnwrapped(TypeRefiner refiner);
}
