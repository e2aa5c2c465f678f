package unnamed;

/** A declaration of the descriptor model. */
public interface DeclarationDescriptor extends DeclarationOwner {
}
