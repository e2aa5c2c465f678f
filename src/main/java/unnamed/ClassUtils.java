package unnamed;

/** Class hierarchy lookups. */
public final class ClassUtils {
    private ClassUtils() {
    }

    /** The class among classDescriptor's supertypes, or null when none of them is a class. */
    public static ClassDescriptorBase superClass(ClassDescriptorBase classDescriptor) {
        // The first supertype, in getSupertypes order, whose classifier is a ClassDescriptorBase
        // wins.
        for (Object supertype : classDescriptor.getSupertypes()) {
            // Each supertype must be a TypeRefBase, or this throws ClassCastException.
            ClassifierDescriptor classifier = ((TypeRefBase) supertype).getConstructor().getClassifier();
            if (classifier instanceof ClassDescriptorBase) {
                return (ClassDescriptorBase) classifier;
            }
        }
        return null;
    }

    public static FqName fqNameOf(DeclarationOwner declaration) {
        return DeclUtils.fqName(declaration);
    }
}
