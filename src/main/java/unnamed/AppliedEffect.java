/*
 * Immutable pair of a committed input-mode state and effect data, with equality, hashing and a
 * readable string built from both fields.
 */
package unnamed;

public final class AppliedEffect implements Effect {
    public final InputModeState committed;
    public final EffectData effect;

    public AppliedEffect(InputModeState committed, EffectData effect) {
        this.committed = committed;
        this.effect = effect;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppliedEffect)) {
            return false;
        }
        AppliedEffect other = (AppliedEffect) obj;
        if (!Intrinsics.areEqual(this.committed, other.committed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.effect, other.effect)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the two field hashes as 31 * hash(committed) + hash(effect); both fields are
        // dereferenced here, so they must be non-null.
        int result = committed.hashCode();
        return (result * 31) + this.effect.hashCode();
    }

    @Override
    public final String toString() {
        return "Applied(committed=" + this.committed + ", effect=" + this.effect + ")";
    }
}
