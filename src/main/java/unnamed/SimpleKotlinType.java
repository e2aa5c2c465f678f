package unnamed;

/**
 * A simple (non-flexible) type: withNullability sets its nullability, withAttributes replaces its attributes.
 */
public abstract class SimpleKotlinType extends UnwrappedKotlinType {
    public abstract SimpleKotlinType withNullability(boolean nullable);

    public abstract SimpleKotlinType withAttributes(TypeAttributeList attributes);

    @Override
    public UnwrappedKotlinType makeNullableAsSpecified(boolean nullable) {
        // A simple type is not flexible, so it changes its own nullability directly.
        return withNullability(nullable);
    }
}
