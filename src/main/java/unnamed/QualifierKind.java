package unnamed;

/**
 * Kind of a type qualifier; a TypeQualifier may also have no kind (null).
 */
public enum QualifierKind {
    /**
     * No extra guarantee beyond what the use site says.
     */
    DEFAULT,
    /** Definitely not null, whatever the use site says. */
    NOT_NULL
}
