/*
 * Removes one trailing copy of suffix from s; otherwise returns s unchanged.
 */
package unnamed;

/**
 * String helpers.
 */
public final class Strings {
    private Strings() {
    }

    public static String removeSuffix(String s, String suffix) {
        return s.endsWith(suffix) ? s.substring(0, s.length() - suffix.length()) : s;
    }
}
