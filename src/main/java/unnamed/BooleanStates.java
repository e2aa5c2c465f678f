package unnamed;

/**
 * Shared qualifier instances, with and without a kind, non-nullable and nullable.
 */
public abstract class BooleanStates {

    /**
     * Shared instances; compare them by reference only if every qualifier comes from here.
     */
    public static final TypeQualifier emptyNonNull = new TypeQualifier(null, false);

    public static final TypeQualifier emptyNullable = new TypeQualifier(null, true);

    /**
     * Both DEFAULT instances differ from the null-kind ones only by kind.
     */
    public static final TypeQualifier defaultNonNull = new TypeQualifier(QualifierKind.DEFAULT, false);

    public static final TypeQualifier defaultNullable = new TypeQualifier(QualifierKind.DEFAULT, true);

}
