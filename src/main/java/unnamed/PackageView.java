package unnamed;

/**
 * A package as a module sees it: its member scope.
 */
public final class PackageView {
    /** Names the fragments and empty properties for the lazy values that hold them. */
    public static final Object[] PROPERTIES = {"fragments", "empty"};

    public final NameScope memberScope;
    /** The package's fragments (List), computed on first request. */
    public LazyValue fragments;
    /** Whether the package has no fragments (Boolean), computed on first request. */
    public LazyValue emptyFlag;

    public PackageView(NameScope memberScope) {
        this.memberScope = memberScope;
    }
}
