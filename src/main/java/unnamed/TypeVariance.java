package unnamed;

/** Variance of a type argument or type parameter. */
public enum TypeVariance {
    /**
     * Used as declared, with neither in nor out projection.
     */
    INVARIANT,
    IN,
    OUT
}
