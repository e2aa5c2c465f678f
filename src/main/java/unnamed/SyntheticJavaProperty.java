/*
 * A Kotlin property reference that can be flagged synthetic. A synthetic reference never resolves
 * to real Kotlin reflection and stands for itself in compute, equals and toString.
 */
package unnamed;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.internal.CallableReference;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public abstract class SyntheticJavaProperty extends CallableReference implements KProperty {
    public final boolean synthetic;

    public SyntheticJavaProperty(Object receiver, Class owner, String name,
                String signature, int flags) {
        // Bit value 1 of flags goes to CallableReference as its top-level flag, and bit value 2
        // marks the property synthetic; flags 3 sets both.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.synthetic = (flags & 2) == 2;
    }

    @Override
    public final KProperty getReflected() {
        if (!this.synthetic) {
            KCallable kProperty = compute();
            // compute returning this means no reflected property is available.
            if (kProperty == this) {
                throw new KotlinReflectionNotSupportedError();
            }
            return (KProperty) kProperty;
        }
        throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof SyntheticJavaProperty) {
            SyntheticJavaProperty property = (SyntheticJavaProperty) other;
            return getOwner().equals(property.getOwner()) && getName().equals(property.getName())
                    && getSignature().equals(property.getSignature()) && Intrinsics.areEqual(receiver, property.receiver);
        }
        // Any other KProperty is compared with the reflected counterpart, which for a synthetic
        // instance is this.
        if (other instanceof KProperty) {
            return other.equals(compute());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines owner, name and signature with multiplier 31; the receiver is not included.
        int ownerHash = getOwner().hashCode() * 31;
        int combined = (ownerHash + getName().hashCode()) * 31;
        return getSignature().hashCode() + combined;
    }

    @Override
    public final KCallable compute() {
        return this.synthetic ? this : super.compute();
    }

    @Override
    public final String toString() {
        KCallable kProperty = compute();
        if (kProperty != this) {
            return kProperty.toString();
        }
        // Used when compute yields this, either because the property is synthetic or because the
        // inherited compute returned this.
        return "property " + getName() + " (Kotlin reflection is not available)";
    }
}
