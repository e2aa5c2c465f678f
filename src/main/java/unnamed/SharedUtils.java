package unnamed;

/**
 * Null-safe equality used by the value classes' equals methods.
 */
public final class SharedUtils {
    private SharedUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
