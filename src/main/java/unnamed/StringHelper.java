package unnamed;

/**
 * String joining used by toString methods and messages.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        // A null piece is written as "null".
        return first + second + third;
    }

    /** The string with every oldChar replaced by newChar. */
    public static String replace(String s, char oldChar, char newChar) {
        return s.replace(oldChar, newChar);
    }

    /** Whether s ends with suffix, optionally ignoring case. */
    public static boolean endsWith(String s, String suffix, boolean ignoreCase) {
        // A suffix longer than s makes the offset negative, and regionMatches then returns false.
        return s.regionMatches(ignoreCase, s.length() - suffix.length(), suffix, 0, suffix.length());
    }
}
