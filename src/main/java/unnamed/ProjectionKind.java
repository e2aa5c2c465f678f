package unnamed;

/**
 * How a type argument is projected, in declaration order: invariant, in, out, star.
 */
public enum ProjectionKind {
    /**
     * Declaration order fixes the ordinals: INVARIANT 0, IN 1, OUT 2, STAR 3.
     */
    INVARIANT,
    IN,
    OUT,
    STAR
}
