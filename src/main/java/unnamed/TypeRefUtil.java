package unnamed;

/**
 * Helpers for type references.
 */
public final class TypeRefUtil {
    private TypeRefUtil() {
    }

    /** The type itself (unwrapped), or null when it has no constructor to resolve. */
    public static TypeRefBase resolveOrNull(TypeRefBase type) {
        // A null type and a type without a constructor both give null. self is not called for
        // either.
        if (type == null || type.getConstructor() == null) {
            return null;
        }
        return type.self();
    }
}
