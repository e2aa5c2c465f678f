package unnamed;

/** The lower and upper bound of an approximated type. */
public final class TypeBounds {
    /**
     * Lower bound first; both are plain Objects and callers cast them.
     */
    public final Object lower;
    public final Object upper;

    public TypeBounds(Object lower, Object upper) {
        this.lower = lower;
        this.upper = upper;
    }
}
