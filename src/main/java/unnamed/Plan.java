/*
 * An immutable outcome that wraps one plan entry. Equality, hashing and text form all delegate to
 * that entry, so two plans are equal exactly when their entries are equal.
 */
package unnamed;

public final class Plan implements PlanOutcome {
    public final PlanEntry entry;

    public Plan(PlanEntry planEntry) {
        this.entry = planEntry;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Plan) || !this.entry.equals(((Plan) obj).entry)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.entry.hashCode();
    }

    @Override
    public final String toString() {
        return "Plan(entry=" + this.entry + ")";
    }
}
