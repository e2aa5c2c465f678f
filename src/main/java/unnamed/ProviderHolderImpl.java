package unnamed;

/**
 * Holds the factory that makes a named component.
 */
public final class ProviderHolderImpl {
    /**
     * Makes the component; it is fixed once the holder is built.
     */
    public final Factory factory;

    public ProviderHolderImpl(Factory factory) {
        this.factory = factory;
    }
}
