package unnamed;

/** Well-known qualified names. */
public final class KnownNames {
    /** The root package. */
    public static final FqName ROOT = FqName.ROOT;

    /**
     * No instances; only the static names are used.
     */
    private KnownNames() {
    }

    /** kotlin.collections.MutableCollection. */
    public static final BuiltinClassName mutableCollection = new BuiltinClassName("kotlin.collections.MutableCollection");
}
