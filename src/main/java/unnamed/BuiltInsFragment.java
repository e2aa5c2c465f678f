package unnamed;

/**
 * A fragment of a package that holds built-in declarations.
 */
public final class BuiltInsFragment {
    public final FqName fqName;

    /**
     * Only the package name is held.
     */
    public BuiltInsFragment(FqName fqName) {
        this.fqName = fqName;
    }
}
