package unnamed;

/**
 * The qualifiers used to describe the nullability of predefined Java signatures.
 */
public final class TypeQualifierPresets {
    /**
     * Default kind and nullable. Only NOT_NULLABLE uses the NOT_NULL kind.
     */
    public static final TypeQualifier NULLABLE = new TypeQualifier(QualifierKind.DEFAULT, true);
    /** Not a platform type: non-null as declared. */
    public static final TypeQualifier NOT_PLATFORM = new TypeQualifier(QualifierKind.DEFAULT, false);
    /** Definitely non-null. */
    public static final TypeQualifier NOT_NULLABLE = new TypeQualifier(QualifierKind.NOT_NULL, false);

    private TypeQualifierPresets() {
    }
}
