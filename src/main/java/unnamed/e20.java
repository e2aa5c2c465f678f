package unnamed;

/**
 * A simple type that wraps another simple type (z0): B0 makes the same wrapper around another type,
 * A0_2 refines it.
 */
public abstract class e20 extends pe2 {
    public abstract pe2 z0();

    public abstract e20 B0(pe2 delegate);

    public abstract e20 A0_2(h91 refiner);
}
