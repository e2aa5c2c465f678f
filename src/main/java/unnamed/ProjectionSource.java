package unnamed;

/** Which declarations belong to the built-ins (the "kotlin" package and its subpackages). */
public final class ProjectionSource {
    /** The module holding the built-ins, and the key the built-ins' factories are keyed by. */
    public ModuleView module;
    public Object key;

    private ProjectionSource() {
    }

    public ModuleView getModule() {
        return module;
    }

    public Object getKey() {
        return key;
    }

    /** A @NotNull result was null: reports the check of that number. */
    public static void reportNull(int check) {
        // Always throws. The number identifies which check failed.
        throw new IllegalStateException("@NotNull method must not return null (check " + check + ")");
    }

    public static boolean isBuiltIn(DeclarationOwner declaration) {
        String name = DeclUtils.fqName(declaration).toString();
        // Matches "kotlin" and names under "kotlin.", but not a name like "kotlinx.io" that only
        // shares the prefix.
        return name.equals("kotlin") || name.startsWith("kotlin.");
    }

    /** classDescriptor when it is a built-in class, else null. */
    public static ClassDescriptorBase builtInClassOf(ClassDescriptorBase classDescriptor) {
        // Returns null for any class outside the built-ins.
        return isBuiltIn(classDescriptor) ? classDescriptor : null;
    }
}
