package unnamed;

/** The shared marker of the sparse-array setup; reading DEFAULT sets the class up. */
public final class SparseArrayHolder {
    /**
     * A plain object that is meaningful only through its identity.
     */
    public static final Object DEFAULT = new Object();

    private SparseArrayHolder() {
    }
}
