package unnamed;

/**
 * String helpers.
 */
public abstract class mg1 {
    /**
     * The prefix followed by the number, e.g. m(-1, "n is ") gives "n is -1".
     */
    public static String m(int value, String prefix) {
        return prefix + value;
    }
}
