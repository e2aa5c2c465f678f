package unnamed;

/**
 * Throw helpers.
 */
public abstract class hg {
    /**
     * Throws IllegalArgumentException with the message; it never returns normally.
     */
    public static void j(String message) {
        throw new IllegalArgumentException(message);
    }
}
