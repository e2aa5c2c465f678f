/*
 * Prefix test that compares the first prefix.length() characters of s with prefix, ignoring case
 * when asked.
 */
package unnamed;

/**
 * String tests.
 */
public final class StringExt {
    private StringExt() {
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
