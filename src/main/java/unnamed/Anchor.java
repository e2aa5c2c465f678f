package unnamed;

/**
 * A position something is laid out against.
 */
public class Anchor {
    /** Gap kept from the anchor this one is connected to. */
    public int margin;
    /** The solver variable for this anchor, set during a layout pass. */
    public SolverVariable variable;
}
