/*
 * Pairs a key class with the primitive class it builds, for use as a map key. Equality and hash
 * both depend on the two classes together, and toString reads as the key's simple name plus "with
 * primitive type" and the primitive's simple name.
 */
package unnamed;

/**
 * The key of a registered primitive constructor: the key class and the primitive class it makes.
 */
public final class ConstructorKey {
    public final Class keyClass;
    public final Class primitiveClass;

    public ConstructorKey(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    @Override
    public boolean equals(Object other) {
        // Classes are compared with ==, so two keys match only when they hold the very same Class
        // objects.
        return other instanceof ConstructorKey && ((ConstructorKey) other).keyClass == keyClass
                && ((ConstructorKey) other).primitiveClass == primitiveClass;
    }

    @Override
    public int hashCode() {
        return keyClass.hashCode() * 31 + primitiveClass.hashCode();
    }

    @Override
    public String toString() {
        return keyClass.getSimpleName() + " with primitive type " + primitiveClass.getSimpleName();
    }
}
