package unnamed;

/**
 * From declarations to Java classes.
 */
public final class TypeReflect {
    private TypeReflect() {
    }

    public static Class toJavaClass(ClassDeclaration declaration) {
        // Delegates to the declaration, so a null declaration throws NullPointerException.
        return declaration.getJavaClass();
    }
}
