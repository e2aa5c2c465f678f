package unnamed;

/** Well-known qualified names. */
public final class KnownNames {
    /** The root package. */
    public static final FqName ROOT = FqName.ROOT;

    private KnownNames() {
    }
}
