package unnamed;

/**
 * Failures of the dependency container.
 */
public final class Failures {
    private Failures() {
    }

    /** A component asked for a dependency it did not declare: prefix + type + suffix. */
    public static void undeclaredDependency(Class type, String suffix, String prefix) {
        // Always throws and never returns normally.
        throw new IllegalArgumentException(prefix + type + suffix);
    }
}
