package unnamed;

public abstract class SyntheticJavaProperty extends CallableRef implements ReflectedProperty {
    public final boolean synthetic;

    public SyntheticJavaProperty(Object receiver, Class owner, String name,
                String signature, int flags) {
        // Bit 0 of flags goes to the superclass and bit 1 marks the property synthetic, e.g. flags
        // 3 sets both.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.synthetic = (flags & 2) == 2;
    }

    @Override
    public final ReflectedProperty asKotlinProperty() {
        if (!this.synthetic) {
            ReflectedCallable kProperty = resolveKotlinProperty();
            // Getting this object back means no Kotlin property could be resolved, so it throws.
            if (kProperty == this) {
                throw new ReflectionNotAvailableException();
            }
            return (ReflectedProperty) kProperty;
        }
        // Synthetic properties have no Kotlin counterpart, so this throws rather than returning.
        MultiKeyManager.throwUnsupported("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof SyntheticJavaProperty) {
            CallableRef property = (SyntheticJavaProperty) other;
            // Two properties are equal when owner, name, signature and receiver all match.
            return getOwner().equals(property.getOwner()) && name.equals(property.name)
                    && signature.equals(property.signature) && ValueChecks.areEqual(receiver, property.receiver);
        }
        if (other instanceof ReflectedProperty) {
            // Any other reflected property is compared with this one's resolved property.
            return other.equals(resolveKotlinProperty());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash leaves out the receiver, so values equal under equals still hash alike.
        int ownerHash = getOwner().hashCode() * 31;
        int combined = LanguageFeaturesProvider.combine(name, ownerHash, 31);
        return signature.hashCode() + combined;
    }

    @Override
    public final ReflectedCallable resolveKotlinProperty() {
        // A synthetic property resolves to itself and never asks the superclass.
        return this.synthetic ? this : super.resolveKotlinProperty();
    }

    @Override
    public final String toString() {
        ReflectedCallable kProperty = resolveKotlinProperty();
        if (kProperty != this) {
            return kProperty.toString();
        }
        return StringConcat.append(new StringBuilder("property "), name, " (Kotlin reflection is not available)");
    }
}
