package unnamed;

/** A type constructor-like entity that belongs to a declaration. */
public interface EntitySetContract {
    /** The declaration this entity stands for, or null when it has none. */
    Declaration getDeclaration();

    /** The type parameters (ClassifierDescriptor) of this constructor. */
    java.util.List getParameters();

    /** The direct supertypes (TypeRefBase) of this constructor. */
    java.util.Collection getSupertypes();

    /** The class or type parameter this constructor stands for, or null. */
    ClassifierDescriptor getClassifier();
}
