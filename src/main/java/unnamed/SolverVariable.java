package unnamed;

/**
 * A ConstraintSolver variable for one anchor, holding its solved value.
 */
public final class SolverVariable {
    public final Anchor anchor;
    /**
     * Starts at zero until a solved value is stored.
     */
    public int value;

    public SolverVariable(Anchor anchor) {
        this.anchor = anchor;
    }
}
