package unnamed;

/**
 * A package with a style; newBuilder gives a builder that starts from this package.
 */
public final class FqNamePackage {
    public final String name;
    public final PackageStyle style;

    public FqNamePackage(String name, PackageStyle style) {
        this.name = name;
        this.style = style;
    }

    /**
     * The builder starts with this package's name and style, so an unchanged build() gives a new
     * package with the same values.
     */
    public FqNamePackageBuilder newBuilder() {
        FqNamePackageBuilder builder = new FqNamePackageBuilder();
        builder.name = name;
        builder.style = style;
        return builder;
    }
}
