package unnamed;

/**
 * The classifier of a type, keyed by its Java class: two keys of the same class are equal.
 */
public final class TypeKey {
    public final Class<?> jClass;

    public TypeKey(Class<?> jClass) {
        this.jClass = jClass;
    }

    @Override
    public boolean equals(Object other) {
        // Keys compare by class identity, so the same class name from two class loaders gives two
        // different keys.
        return other instanceof TypeKey && ((TypeKey) other).jClass == jClass;
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public String toString() {
        return jClass.getName();
    }
}
