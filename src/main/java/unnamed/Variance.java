package unnamed;

/**
 * The variance of a type argument: invariant, in (contravariant) or out (covariant).
 */
public enum Variance {
    /**
     * Neither in nor out: the argument has to match exactly.
     */
    INV,
    IN,
    OUT
}
