package unnamed;

/**
 * Something with a factory.
 */
public interface FactoryOwner {
    /**
     * The factory this object provides.
     */
    ClassFactory getFactory();
}
