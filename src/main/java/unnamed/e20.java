package unnamed;

/**
 * A simple type that wraps another simple type (z0): B0 makes the same wrapper around another type,
 * A0_2 refines it.
 */
public abstract class e20 extends SimpleKotlinType {
    public abstract SimpleKotlinType z0();

    public abstract e20 B0(SimpleKotlinType delegate);

    public abstract e20 A0_2(h91 refiner);
}
