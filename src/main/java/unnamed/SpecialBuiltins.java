package unnamed;

/** Built-in functions with a special generic signature. */
public final class SpecialBuiltins {
    /** Reading initMarker makes sure the generic-name table is set up. */
    public static final int initMarker = BuiltinSignatures.genericNames.size() >= 0 ? 0 : 1;

    private SpecialBuiltins() {
    }

    /** The built-in function with a special generic signature that function is or overrides, or null. */
    public static FunctionDecl overriddenBuiltin(FunctionDecl function) {
        // Names outside the generic table are rejected early, before walking the overridden
        // declarations.
        if (!BuiltinSignatures.genericNames.contains(function.getName())) {
            return null;
        }
        // The first overridden declaration matching specialMapping decides.
        return (FunctionDecl) DeclUtils.firstOverridden(function, MappingPredicates.specialMapping);
    }
}
