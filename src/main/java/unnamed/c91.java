package unnamed;

/**
 * A type of the type model. t0 gives its unwrapped form; s0 refines it for a module.
 */
public abstract class c91 {
    public abstract et2 t0();

    public abstract c91 s0(h91 refiner);
}
