/*
 * Value-style action naming a candidate by its position in the current list.
 */
package unnamed;

/** Commits the candidate at index of the current list. */
public final class CandidateSelectAction extends Action {
    public final int index;

    public CandidateSelectAction(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        // Actions are equal exactly when their indexes match, and the index serves as the hash, so
        // equal actions hash alike.
        return this == other || (other instanceof CandidateSelectAction && ((CandidateSelectAction) other).index == index);
    }

    @Override
    public int hashCode() {
        return index;
    }

    @Override
    public String toString() {
        return "CandidateSelectAction(index=" + index + ")";
    }
}
