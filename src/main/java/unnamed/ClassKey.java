package unnamed;

/**
 * The key of a collection class in the registry: the Java class and the form looked up.
 */
public final class ClassKey {
    public final Class jClass;
    public final LookupMode mode;

    public ClassKey(Class jClass, LookupMode mode) {
        this.jClass = jClass;
        this.mode = mode;
    }

    @Override
    public boolean equals(Object other) {
        // A fresh key equals any other key with the same Class and mode, so keys built per lookup
        // find registry entries.
        return other instanceof ClassKey && ((ClassKey) other).jClass == jClass && ((ClassKey) other).mode == mode;
    }

    @Override
    public int hashCode() {
        return jClass.hashCode() * 31 + mode.hashCode();
    }
}
