/*
 * Event naming the code table entry the user clicked, with equality on the entry's identity.
 */
package unnamed;

public final class CandidateClick implements CompositionEvent {
    public final CodeTableEntry target;

    public CandidateClick(CodeTableEntry target) {
        this.target = target;
    }

    @Override
    public final boolean equals(Object obj) {
        // Targets are compared by identity
        return this == obj || (obj instanceof CandidateClick && this.target == ((CandidateClick) obj).target);
    }

    @Override
    public final int hashCode() {
        // Stays consistent with equals, since identical targets give the same hash.
        return this.target.hashCode();
    }

    @Override
    public final String toString() {
        return "CandidateClick(target=" + this.target + ")";
    }
}
