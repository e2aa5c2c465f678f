package unnamed;

import java.util.ArrayList;

/**
 * Holds the variables of a layout pass and their fixed values.
 */
public final class ConstraintSolver {
    public final ArrayList<SolverVariable> variables = new ArrayList<>();

    /** The anchor's variable, created on first use. */
    public SolverVariable createVariable(Anchor anchor) {
        // A null anchor gives null and adds nothing to variables.
        if (anchor == null) {
            return null;
        }
        SolverVariable variable = anchor.variable;
        // A variable already on the anchor is returned without being added again.
        if (variable == null) {
            variable = new SolverVariable(anchor);
            variables.add(variable);
        }
        return variable;
    }

    public void setValue(SolverVariable variable, int value) {
        variable.value = value;
    }
}
