package unnamed;

/**
 * String helpers.
 */
public abstract class NumberPairMessage {
    /**
     * prefix + first + separator + second, e.g. format("was ", 1, 3, " < ") gives "was 1 < 3".
     */
    public static String format(String prefix, int first, int second, String separator) {
        // Concatenation runs left to right, so first and second are never summed.
        return prefix + first + separator + second;
    }
}
