package unnamed;

/** A declaration with a name. */
public interface NamedDecl {
    /**
     * Returned as a SymbolName rather than a plain string.
     */
    SymbolName getName();
}
