package unnamed;

/** Makes a new instance of a type. */
public interface ValueSupplier1 {
    /**
     * Called each time an instance is wanted.
     */
    Object createInstance();
}
