package unnamed;

/**
 * A simple (non-flexible) type: x0_2 sets its nullability, y0_2 replaces its attributes.
 */
public abstract class pe2 extends UnwrappedKotlinType {
    public abstract pe2 x0_2(boolean nullable);

    public abstract pe2 y0_2(wo2 attributes);

    @Override
    public UnwrappedKotlinType makeNullableAsSpecified(boolean nullable) {
        return x0_2(nullable);
    }
}
