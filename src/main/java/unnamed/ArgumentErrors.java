package unnamed;

/**
 * Throw helpers.
 */
public abstract class ArgumentErrors {
    /**
     * Throws IllegalArgumentException with the message; it never returns normally.
     */
    public static void throwIllegalArgument(String message) {
        // The compiler does not know it never returns, so callers still need their own return or
        // throw.
        throw new IllegalArgumentException(message);
    }
}
