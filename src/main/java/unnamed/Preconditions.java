/*
 * Static helpers that throw: fail throws IllegalStateException, and failArgument and failForClass
 * throw IllegalArgumentException.
 */
package unnamed;

/**
 * Throws for failed argument and state checks.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failForClass(Class<?> type, String suffix, String prefix) {
        // The message is the prefix, then the class's toString, then the suffix.
        throw new IllegalArgumentException(prefix + type + suffix);
    }
}
