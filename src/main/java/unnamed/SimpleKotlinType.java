package unnamed;

/**
 * A simple (non-flexible) type: withNullability sets its nullability, withAttributes replaces its attributes.
 */
public abstract class SimpleKotlinType extends et2 {
    public abstract SimpleKotlinType withNullability(boolean nullable);

    public abstract SimpleKotlinType withAttributes(TypeAttributeList attributes);

    @Override
    public et2 u0(boolean nullable) {
        return withNullability(nullable);
    }
}
