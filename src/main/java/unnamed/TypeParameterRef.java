package unnamed;

/**
 * A type constructor that is a type parameter, by its index.
 */
public final class TypeParameterRef implements TypeConstructorRef {
    /**
     * No range check is made here. The index is checked only when a resolver looks it up.
     */
    public final int index;

    public TypeParameterRef(int index) {
        this.index = index;
    }
}
