package unnamed;

/**
 * A package as a module sees it: its member scope.
 */
public final class PackageView {
    /** Names the fragments property for the lazy value that holds it. */
    public static final Object[] PROPERTIES = {"fragments"};

    public final NameScope memberScope;
    /** The package's fragments (List), computed on first request. */
    public LazyValue fragments;

    public PackageView(NameScope memberScope) {
        this.memberScope = memberScope;
    }
}
