package unnamed;

/**
 * An unwrapped type (simple or flexible); u0 sets its nullability, v0 refines it.
 */
public abstract class et2 extends c91 {
    @Override
    public et2 t0() {
        return this;
    }

    public abstract et2 u0(boolean nullable);

    public abstract et2 v0(h91 refiner);
}
