package unnamed;

/**
 * String helpers.
 */
public abstract class if2 {
    /**
     * prefix + first + separator + second, e.g. g("was ", 1, 3, " < ") gives "was 1 < 3".
     */
    public static String g(String prefix, int first, int second, String separator) {
        return prefix + first + separator + second;
    }
}
