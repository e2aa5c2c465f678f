package unnamed;

/**
 * Type helpers.
 */
public final class TypeUtils {
    private TypeUtils() {
    }

    /** The type as a simple type (an element's type already is one). */
    public static TypeRef toSimpleType(ElementType type) {
        // No conversion happens: an ElementType is already a TypeRef.
        return type;
    }
}
