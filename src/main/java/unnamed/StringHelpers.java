package unnamed;

/** String helpers used by value classes. */
public final class StringHelpers {
    private StringHelpers() {
    }

    /**
     * One step of a field-by-field hash: adds the string's hash (0 for null) to the running value
     * and multiplies by the factor.
     */
    /** prefix followed by n, e.g. (3, "w") is "w3". */
    public static String withNumber(int n, String prefix) {
        return prefix + n;
    }

    /**
     * E.g. value "a" (hash 97), running 1, factor 31: (1 + 97) * 31 = 3038; overflow wraps as int
     * arithmetic does.
     */
    public static int hashStep(String value, int running, int factor) {
        return (running + (value == null ? 0 : value.hashCode())) * factor;
    }

    /** The last n characters of text (all of it when shorter). */
    public static String takeLastChars(int n, String text) {
        // n past the length clamps the start to 0, giving all of text; a negative n throws because
        // the start passes the end.
        return text.substring(Math.max(0, text.length() - n));
    }

    /** text without its last n characters. */
    public static String dropLastChars(int n, String text) {
        // n past the length gives the empty string; a negative n throws because the end passes the
        // length.
        return text.substring(0, Math.max(0, text.length() - n));
    }

    /** Whether s is empty or only whitespace. */
    public static boolean isBlank(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        // Also reached for empty s, so empty counts as blank.
        return true;
    }

    /** The part of s after the last c; s itself when c does not occur. */
    public static String substringAfterLast(String s, char c) {
        int i = s.lastIndexOf(c);
        // E.g. ("a/b/c", '/') gives "c"; a trailing c gives the empty string.
        return i < 0 ? s : s.substring(i + 1);
    }

    /** s without suffix at its end (when it ends with it). */
    public static String removeSuffix(String s, String suffix) {
        // Removes one suffix only: ("aa", "a") gives "a".
        return s.endsWith(suffix) ? s.substring(0, s.length() - suffix.length()) : s;
    }

    /** s without leading and trailing whitespace. */
    public static CharSequence trim(String s) {
        int start = 0;
        int end = s.length();
        // Uses Character.isWhitespace, so control characters that String.trim would drop are kept.
        while (start < end && Character.isWhitespace(s.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(s.charAt(end - 1))) {
            end--;
        }
        return s.substring(start, end);
    }

    public static boolean containsChar(String s, char c) {
        return s.indexOf(c) >= 0;
    }

    public static boolean containsText(String s, String text, boolean ignoreCase) {
        if (!ignoreCase) {
            return s.contains(text);
        }
        // Locale.ROOT keeps lower-casing the same whatever the device locale, e.g. for the Turkish
        // dotted and dotless i.
        return s.toLowerCase(java.util.Locale.ROOT).contains(text.toLowerCase(java.util.Locale.ROOT));
    }
}
