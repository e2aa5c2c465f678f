/*
 * Suffix test where a null string never matches.
 */
package unnamed;

/** Suffix tests on strings. */
public final class StringSuffixes {
    private StringSuffixes() {
    }

    public static boolean endsWith(String s, String suffix, boolean ignoreCase) {
        if (s == null) {
            return false;
        }
        if (!ignoreCase) {
            return s.endsWith(suffix);
        }
        // A suffix longer than s gives a negative offset, and regionMatches then returns false.
        return s.regionMatches(true, s.length() - suffix.length(), suffix, 0, suffix.length());
    }
}
