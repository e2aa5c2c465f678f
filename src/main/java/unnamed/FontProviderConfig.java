package unnamed;

/** The emoji font found through the system's font provider: loader loads its metadata. */
public final class FontProviderConfig {
    /**
     * The loader is untyped, so any object can be held; it is set once.
     */
    public final Object loader;

    public FontProviderConfig(Object loader) {
        this.loader = loader;
    }
}
