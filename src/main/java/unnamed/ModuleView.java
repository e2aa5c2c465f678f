package unnamed;

/**
 * A module: its packages by name.
 */
public interface ModuleView {
    PackageView getPackage(PackagePath path);

    PackageView getPackage(FqName fqName);
}
