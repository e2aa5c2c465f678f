package unnamed;

import java.util.List;

import kotlin.jvm.internal.CallableReference;

/**
 * Turns Java classes and property references into their reflected forms (type keys, types,
 * properties). This plain form builds a new object for each request.
 */
public class ClassLookup {
    public TypeKey keyOf(Class type) {
        // A new key per call, so callers cannot rely on identity.
        return new TypeKey(type);
    }

    /** The key of a class used as a type without arguments. */
    public TypeKey typeOf(Class type) {
        return keyOf(type);
    }

    public TypeInfo resolve(TypeKey classifier, List arguments, boolean nullable) {
        return new TypeInfo(classifier, arguments, nullable);
    }

    /** A property reference is its own reflected form. */
    public kotlin.reflect.KProperty wrap(DelegatingProperty reference) {
        // No wrapper; the same object is returned.
        return reference;
    }

    /** The class as a key of registries (view model factories and the like). */
    public KotlinClass lookup(Class type) {
        // A new object per call. ClassBasedKotlinClass compares by Class, so equal lookups still
        // match as keys.
        return reflect(type);
    }

    /** The class as reflection sees it. */
    public KotlinClass reflect(Class type) {
        return new ClassBasedKotlinClass(type);
    }

    public ReflectedProperty createProperty(CallableReference reference) {
        // Builds a new ReflectedProperty on each call, exactly as property does.
        return new ReflectedProperty(reference);
    }

    public ReflectedProperty property(CallableReference reference) {
        return new ReflectedProperty(reference);
    }
}
