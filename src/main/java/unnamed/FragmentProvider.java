package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Gives the package fragments under a package name, and the names of the packages right under it.
 */
public interface FragmentProvider {
    boolean isEmpty(FqName fqName);

    /** Adds the fragments of the package fqName to the list. */
    void collectFragments(FqName fqName, ArrayList fragments);

    /**
     * Gives only the names one level below fqName that nameFilter lets through.
     */
    Collection subNamesOf(FqName fqName, ItemListener nameFilter);
}
