package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Functions over package fragments: FQ_NAME gives a fragment's package name.
 */
public final class FragmentNames {
    /**
     * The cast is unchecked, so an argument that is not a PackageFragment throws
     * ClassCastException.
     */
    public static final Function1<Object, FqName> FQ_NAME = fragment -> ((PackageFragment) fragment).fqName;

    private FragmentNames() {}
}
