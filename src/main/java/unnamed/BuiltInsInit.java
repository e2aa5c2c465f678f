package unnamed;

/**
 * The extension fields that built-ins metadata adds to the declaration messages (package name,
 * annotations of each kind of declaration, compile-time constants), and their registration.
 */
public final class BuiltInsInit {
    /**
     * 151 is the package name on Package but the compile-time value on Property, as the label
     * "packageFqName/compileTimeValue" in BuiltInsExtensions shows.
     */
    public static final BuiltInType packageInfo = new BuiltInType("Package", 151);
    /**
     * 150, annotation, extends every kind of declaration from Class to TypeParameter; 152 and 153
     * extend only Property.
     */
    public static final BuiltInType anyType = new BuiltInType("Class", 150);
    public static final BuiltInType cloneableType = new BuiltInType("Constructor", 150);
    public static final BuiltInType numberType = new BuiltInType("Function", 150);
    public static final BuiltInType charType = new BuiltInType("Property", 150);
    public static final BuiltInType booleanType = new BuiltInType("Property", 152);
    public static final BuiltInType stringType = new BuiltInType("Property", 153);
    public static final BuiltInType intType = new BuiltInType("Property", 151);
    public static final BuiltInType iterableType = new BuiltInType("EnumEntry", 150);
    public static final BuiltInType collectionType = new BuiltInType("ValueParameter", 150);
    public static final BuiltInType listType = new BuiltInType("Type", 150);
    public static final BuiltInType mapType = new BuiltInType("TypeParameter", 150);

    private BuiltInsInit() {
    }

    /** Adds every built-ins extension to the map. */
    public static void registerAll(EntryMap map) {
        // Only the fields listed here are registered; a new constant left out of this array is
        // never added.
        BuiltInType[] all = {packageInfo, anyType, cloneableType, numberType, charType, booleanType, stringType,
                intType, iterableType, collectionType, listType, mapType};
        for (BuiltInType type : all) {
            map.addEntry(type.extension);
        }
    }
}
