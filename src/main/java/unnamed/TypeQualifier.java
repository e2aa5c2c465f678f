package unnamed;

/**
 * A type qualifier: its kind (null for none) and whether it marks the type nullable.
 */
public final class TypeQualifier {
    /**
     * Null when the qualifier has no kind, and toString then prints kind=null.
     */
    public final QualifierKind kind;
    public final boolean nullable;

    public TypeQualifier(QualifierKind kind, boolean nullable) {
        this.kind = kind;
        this.nullable = nullable;
    }

    @Override
    public String toString() {
        return "TypeQualifier(kind=" + this.kind + ", nullable=" + this.nullable + ")";
    }
}
