package unnamed;

/**
 * The part of a package that one source contributes, under the package's name.
 */
public class PackageFragment implements AndroidMacroMetadata {
    /**
     * Fragments are told apart by this name; it is stored as given, unchecked.
     */
    public final FqName fqName;

    public PackageFragment(FqName fqName) {
        this.fqName = fqName;
    }
}
