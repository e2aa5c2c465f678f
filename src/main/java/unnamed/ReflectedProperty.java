package unnamed;

import kotlin.jvm.internal.CallableReference;

/**
 * The reflected form of a property reference: its name and getter signature, for the lazy
 * delegates that name the property they serve.
 */
public final class ReflectedProperty implements PropertyRef, PropertyDelegate {
    public final CallableReference reference;

    public ReflectedProperty(CallableReference reference) {
        this.reference = reference;
    }

    public String getName() {
        return reference.getName();
    }

    @Override
    public GetterRef getGetter() {
        // The getter resolves back to this property.
        return () -> this;
    }

    @Override
    public String toString() {
        return "property " + reference.getName() + " (" + reference.getSignature() + ")";
    }
}
