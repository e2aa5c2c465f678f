package unnamed;

/** Nullability changes of types. */
public final class NullabilityUtils {
    private NullabilityUtils() {
    }

    /** type, marked nullable or not as nullable says. */
    public static ResolvedType withNullability(TypeRefBase type, boolean nullable) {
        // nullable false asks for the not-null form of type.
        return type.makeNullableAsSpecified(nullable);
    }
}
