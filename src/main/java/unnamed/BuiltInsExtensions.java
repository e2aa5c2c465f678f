/*
 * Adds four numbered, named entries to an ExtensionSetup in one static call; the class cannot be
 * instantiated.
 */
package unnamed;

/**
 * Registers the extension fields of built-ins metadata.
 */
public final class BuiltInsExtensions {
    private BuiltInsExtensions() {
    }

    /**
     * Field numbers 150 to 153 are added in ascending order, one add call each.
     */
    public static void registerAllExtensions(ExtensionSetup setup) {
        setup.add(150, "annotation");
        setup.add(151, "packageFqName/compileTimeValue");
        setup.add(152, "propertyGetterAnnotation");
        setup.add(153, "propertySetterAnnotation");
    }
}
