package unnamed;

/** Which declarations belong to the built-ins (the "kotlin" package and its subpackages). */
public final class ProjectionSource {
    private ProjectionSource() {
    }

    public static boolean isBuiltIn(DeclarationOwner declaration) {
        String name = DeclUtils.fqName(declaration).toString();
        return name.equals("kotlin") || name.startsWith("kotlin.");
    }

    /** classDescriptor when it is a built-in class, else null. */
    public static ClassDescriptorBase builtInClassOf(ClassDescriptorBase classDescriptor) {
        return isBuiltIn(classDescriptor) ? classDescriptor : null;
    }
}
