package unnamed;

/**
 * String helpers.
 */
public abstract class NumberMessage {
    /**
     * The prefix followed by the number, e.g. format(-1, "n is ") gives "n is -1".
     */
    public static String format(int value, String prefix) {
        // A null prefix prints as "null"; negative values keep their sign.
        return prefix + value;
    }
}
