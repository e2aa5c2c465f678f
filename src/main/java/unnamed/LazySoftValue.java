/*
 * Caches the initializer's result behind a soft reference. The garbage collector may clear it
 * under memory pressure, and getValue then recomputes it.
 */
package unnamed;

import java.lang.ref.SoftReference;

/**
 * A value kept through a soft reference; computed again by the initializer when collected.
 */
public final class LazySoftValue {
    /**
     * Stands in for a null result, so a computed null is cached instead of being recomputed on
     * every call.
     */
    private static final Object NULL_VALUE = new Object();
    private final Action2 initializer;
    private volatile SoftReference<Object> reference;

    public LazySoftValue(InitialValue initialValue, Action2 initializer) {
        this.initializer = initializer;
        // Without an initial value, the first getValue runs the initializer.
        if (initialValue != null) {
            reference = new SoftReference<>(initialValue);
        }
    }

    /** The same as getValue. */
    public Object get() {
        return getValue();
    }

    public Object getValue() {
        SoftReference<Object> ref = reference;
        Object value = ref != null ? ref.get() : null;
        if (value != null) {
            return value == NULL_VALUE ? null : value;
        }
        Object computed = initializer.invoke();
        reference = new SoftReference<>(computed == null ? NULL_VALUE : computed);
        return computed;
    }
}
