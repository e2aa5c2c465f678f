package unnamed;

/**
 * The style of an FqNamePackage: a kind and a size.
 */
public interface PackageStyle {
    /**
     * Both are plain ints; this interface sets no range for either.
     */
    int getKind();

    int getSize();
}
