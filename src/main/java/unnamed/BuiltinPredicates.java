package unnamed;

import kotlin.jvm.functions.Function1;

/** Tests on declarations for the built-in name mappings. */
public final class BuiltinPredicates {
    /** Whether a declaration is a built-in property with another JVM getter name. */
    public static final Function1<Object, Boolean> hasMapping = new Function1<Object, Boolean>() {
        // Throws ClassCastException when the declaration is not a DeclarationOwner.
        @Override
        public Boolean invoke(Object declaration) {
            DeclarationOwner owner = (DeclarationOwner) declaration;
            // Both must hold, so a declaration that is not built-in but has a listed name, such as
            // kotlin.Enum.name, is not matched.
            return ProjectionSource.isBuiltIn(owner) && BuiltinPropertyNames.jvmNames.containsKey(DeclUtils.fqName(owner));
        }
    };

    private BuiltinPredicates() {
    }
}
