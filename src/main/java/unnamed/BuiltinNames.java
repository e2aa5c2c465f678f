package unnamed;

/**
 * Names of built-in classes used when annotations are made up from code.
 */
public final class BuiltinNames {
    public static final FqName deprecatedFqName = new FqName("kotlin.Deprecated");
    public static final FqName replaceWithFqName = new FqName("kotlin.ReplaceWith");
    /**
     * The Deprecated annotation and the types of its replaceWith and level arguments.
     */
    public static final FqName levelFqName = new FqName("kotlin.DeprecationLevel");

    private BuiltinNames() {
    }
}
