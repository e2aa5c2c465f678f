package unnamed;

/**
 * A class declaration.
 */
public interface ClassDescriptor extends DeclarationDescriptor {
}
