package unnamed;

/**
 * Well-known package names.
 */
public final class Registry {
    /** The package of the built-in classes. */
    public static final PackagePath BUILT_INS_PACKAGE = new PackagePath("kotlin");

    /**
     * Holds constants only and is never instantiated.
     */
    private Registry() {
    }
}
