package unnamed;

/**
 * A type whose Java form is computed on request (and may be dropped under memory pressure).
 */
public final class TypeHolder {
    public final LazySoftValue typeSource;

    public TypeHolder(LazySoftValue typeSource) {
        this.typeSource = typeSource;
    }

    @Override
    public String toString() {
        // With no source, this prints "null" instead of throwing.
        Object type = typeSource != null ? typeSource.getValue() : null;
        return String.valueOf(type);
    }
}
