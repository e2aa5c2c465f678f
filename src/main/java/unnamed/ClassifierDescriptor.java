package unnamed;

/** A declaration that can be the classifier of a type (a class or a type parameter). */
public interface ClassifierDescriptor extends DeclarationDescriptor, TypeConstructor {
    TypeConstructor getTypeConstructor();

    @Override
    DeclarationDescriptor getContainingDeclaration();

    SimpleTypeRef getDefaultType();
}
