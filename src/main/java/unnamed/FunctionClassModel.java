package unnamed;

/**
 * A function type class (e.g. kotlin.Function2) made on request: its kind and arity, in the
 * built-ins fragment of its package.
 */
public final class FunctionClassModel implements ClassModel {
    public final StorageHandle storage;
    public final BuiltInsFragment container;
    public final FunctionKind kind;
    public final int arity;

    public FunctionClassModel(StorageHandle storage, BuiltInsFragment container, FunctionKind kind, int arity) {
        this.storage = storage;
        this.container = container;
        this.kind = kind;
        this.arity = arity;
    }

    @Override
    public String toString() {
        // The name is the prefix plus the arity: a prefix "Function" with arity 2 gives
        // "Function2".
        return kind.classNamePrefix + arity;
    }
}
