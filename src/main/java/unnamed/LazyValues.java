package unnamed;

/**
 * Lazy value helpers.
 */
public final class LazyValues {
    private LazyValues() {
    }

    /** The value of a lazily computed property; the property only names it. */
    public static Object getValue(LazyValue lazy, Object property) {
        // Computes on the first call; the property argument is not used.
        return lazy.getValue();
    }
}
