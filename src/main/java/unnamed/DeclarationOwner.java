package unnamed;

/** A declaration that has a name and may sit inside another declaration. */
public interface DeclarationOwner {
    /**
     * May be null or empty. DeclUtils.fqName skips such levels.
     */
    SymbolName getName();

    /** The enclosing declaration, or null at the top. */
    DeclarationOwner getContainingDeclaration();
}
