package unnamed;

import java.util.Collection;

/** A function or property declaration. */
public interface CallableDecl extends DeclarationOwner, NamedDecl {
    /**
     * Redeclared here with the SymbolName return type.
     */
    @Override
    SymbolName getName();

    /** The declaration this one was copied or substituted from (itself when it is the original). */
    CallableDecl getOriginal();

    /** The declarations this one directly overrides. */
    Collection<? extends CallableDecl> getOverriddenDescriptors();
}
