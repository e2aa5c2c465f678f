package unnamed;

/**
 * A type of a declared element, with its type constructor.
 */
public abstract class ElementType extends TypeRef {
    public abstract ElementTypeConstructor getTypeConstructor();
}
