package unnamed;

/**
 * A function type class name read back: its kind and arity.
 */
public final class FunctionKindMatch {
    public final FunctionKind kind;
    /**
     * The digits after the prefix read as an int, so at most 999.
     */
    public final int arity;

    public FunctionKindMatch(FunctionKind kind, int arity) {
        this.kind = kind;
        this.arity = arity;
    }
}
