package unnamed;

import java.util.Collection;

/**
 * A module: its packages by name.
 */
public interface ModuleView {
    /**
     * Lookup by path; the overload below takes a qualified name.
     */
    PackageView getPackage(PackagePath path);

    PackageView getPackage(FqName fqName);

    /** The names (FqName) of the packages right under fqName whose short names pass nameFilter. */
    Collection getSubpackagesOf(FqName fqName, ItemListener nameFilter);
}
