/*
 * Value object holding a kind, a name and an origin, with equality, hashing and a readable string
 * built from all three fields.
 */
package unnamed;

public final class PlanEntry {
    public final DictionaryResource kind;
    public final String name;
    public final PlanSource origin;

    public PlanEntry(DictionaryResource dictionaryResource, String str, PlanSource planSource) {
        this.kind = dictionaryResource;
        this.name = str;
        this.origin = planSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlanEntry)) {
            return false;
        }
        PlanEntry planEntry = (PlanEntry) obj;
        // Kind and origin are compared by identity and the name through bw0.c, so two entries
        // match only when all three agree.
        return this.kind == planEntry.kind && bw0.c(this.name, planEntry.name) && this.origin == planEntry.origin;
    }

    @Override
    public final int hashCode() {
        // Passes the kind's hash times 31 and the name to EntryFactory.combine, then adds the
        // origin's hash, keeping the same three fields that equals checks.
        return this.origin.hashCode() + EntryFactory.combine(this.name, this.kind.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        DictionaryResource dictionaryResource = this.kind;
        String str = this.name;
        PlanSource planSource = this.origin;
        StringBuilder sb = new StringBuilder("PlanEntry(kind=");
        sb.append(dictionaryResource);
        sb.append(", name=");
        sb.append(str);
        sb.append(", origin=");
        sb.append(planSource);
        sb.append(")");
        return sb.toString();
    }
}
