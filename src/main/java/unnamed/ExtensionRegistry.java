package unnamed;

/**
 * The extensions that metadata of a package may carry.
 */
public final class ExtensionRegistry {
    /**
     * The extension fields made known while reading.
     */
    public final ExtensionSetup setup;

    public ExtensionRegistry(ExtensionSetup setup) {
        this.setup = setup;
    }
}
