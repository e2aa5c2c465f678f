/*
 * Mutable builder whose build copies the current name and style into a new FqNamePackage.
 */
package unnamed;

/**
 * Builds an FqNamePackage.
 */
public final class FqNamePackageBuilder {
    public String name;
    public PackageStyle style;

    public FqNamePackage build() {
        return new FqNamePackage(name, style);
    }
}
