package unnamed;

/** A function of no arguments that returns a value. */
public interface Action0 {
    Object get();
}
