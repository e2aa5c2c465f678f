package unnamed;

/**
 * A declared element with a type (a property or parameter).
 */
public interface TypedElement {
    /**
     * Already a TypeRef, which TypeUtils.toSimpleType relies on.
     */
    ElementType getType();
}
