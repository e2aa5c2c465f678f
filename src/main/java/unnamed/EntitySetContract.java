package unnamed;

/** A type constructor-like entity that belongs to a declaration. */
public interface EntitySetContract {
    /** The declaration this entity stands for, or null when it has none. */
    Declaration getDeclaration();
}
