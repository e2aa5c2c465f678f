/*
 * Immutable value holding an int py, a fuzzy flag and a float incompletePenaltyDelta, with
 * equality, hashing and text built from all three.
 */
package unnamed;

public final class StepCandidate {
    public final int py;
    public final boolean fuzzy;
    public final float incompletePenaltyDelta;

    public StepCandidate(int py, boolean fuzzy, float incompletePenaltyDelta) {
        this.py = py;
        this.fuzzy = fuzzy;
        this.incompletePenaltyDelta = incompletePenaltyDelta;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StepCandidate)) {
            return false;
        }
        StepCandidate stepCandidate = (StepCandidate) other;
        // Float.compare makes NaN equal NaN and 0.0f differ from -0.0f, which keeps equals
        // consistent with the floatToIntBits hash.
        return this.py == stepCandidate.py && this.fuzzy == stepCandidate.fuzzy && Float.compare(this.incompletePenaltyDelta, stepCandidate.incompletePenaltyDelta) == 0;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return (((this.py * 31) + (this.fuzzy ? 1231 : 1237)) * 31) + Float.floatToIntBits(this.incompletePenaltyDelta);
    }

    @Override
    public String toString() {
        return "StepCandidate(py=" + this.py + ", isFuzzy=" + this.fuzzy + ", incompletePenaltyDelta=" + this.incompletePenaltyDelta + ")";
    }
}
