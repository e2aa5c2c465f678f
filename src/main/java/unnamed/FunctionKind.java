package unnamed;

/**
 * A family of function types: its package and the prefix of its class names (Function0, ...).
 */
public final class FunctionKind {
    public final FqName packageFqName;
    /**
     * Class names are this prefix followed by the arity digits, as in Function2.
     */
    public final String classNamePrefix;

    public FunctionKind(FqName packageFqName, String classNamePrefix) {
        this.packageFqName = packageFqName;
        this.classNamePrefix = classNamePrefix;
    }
}
