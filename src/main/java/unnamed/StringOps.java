package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/** Text operations. */
public final class StringOps {
    private StringOps() {
    }

    /** Splits on any of the delimiters; limit 0 means no limit. */
    public static List<String> splitOn(CharSequence s, String[] delimiters, int limit) {
        // E.g. ("a,b;c", [",", ";"], 2) gives ["a", "b;c"]; a negative limit throws.
        return StringsKt.split(s, delimiters, false, limit);
    }

    /** The text without trailing whitespace. */
    public static CharSequence trimEnd(String s) {
        // Strips whatever Kotlin counts as whitespace, not only spaces.
        return StringsKt.trimEnd((CharSequence) s);
    }

    public static boolean contains(String s, String other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    public static boolean containsChar(String s, char c) {
        return s.indexOf(c) >= 0;
    }

    public static Character lastCharOrNull(String s) {
        // Null rather than an exception for empty text.
        return s.length() == 0 ? null : s.charAt(s.length() - 1);
    }

    public static Character firstCharOrNull(String s) {
        return s.length() == 0 ? null : s.charAt(0);
    }

    /** The first character; throws on empty text. */
    public static char firstChar(String s) {
        if (s.length() == 0) {
            throw new java.util.NoSuchElementException("Char sequence is empty.");
        }
        return s.charAt(0);
    }

    /** The first character, or null for empty text. */
    public static Character charAtOrNull(String s) {
        // Reads index 0 only.
        return firstCharOrNull(s);
    }

    /** Splits s on any of the characters. */
    public static List<String> splitByChars(char[] delimiters, String s) {
        // No limit; adjacent delimiters give empty parts, e.g. (',', "a,,b") gives ["a", "", "b"].
        return StringsKt.split(s, delimiters, false, 0);
    }

    /** Splits s on any of the delimiters; limit Integer.MAX_VALUE or 0 means no limit. */
    public static List<String> splitByStrings(String s, String[] delimiters, int limit) {
        // MAX_VALUE becomes 0; both mean no limit, and 0 is the form the split takes.
        return StringsKt.split(s, delimiters, false, limit == Integer.MAX_VALUE ? 0 : limit);
    }

    /** A split limit must not be negative. */
    public static void checkLimit(int limit) {
        // Zero is allowed and means no limit.
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }

    /** The last n characters (all of s when shorter). */
    public static String takeLast(int n, String s) {
        // A negative n throws because the start passes the end.
        return s.length() <= n ? s : s.substring(s.length() - n);
    }

    public static String removePrefix(String prefix, String s) {
        // Removes one prefix only; an empty prefix returns s unchanged.
        return s.startsWith(prefix) ? s.substring(prefix.length()) : s;
    }

    /** The part of s after the last delimiter; all of s when there is none. */
    public static String substringAfterLast(String s, char delimiter) {
        // lastIndexOf gives -1 when absent, so the start becomes 0 and all of s is kept.
        return s.substring(s.lastIndexOf(delimiter) + 1);
    }

    /** The part of a qualified name after its last dot (the whole name when it has none). */
    public static String stripPackage(String name) {
        int dot = name.lastIndexOf('.');
        // E.g. "java.lang.String" gives "String".
        return dot < 0 ? name : name.substring(dot + 1);
    }

    /**
     * The last index of the char; the mask says which arguments are defaults: bit 2 startIndex
     * (search from the end), bit 4 ignoreCase (false).
     */
    public static int lastIndexOf(String s, char c, int startIndex, int defaultsMask) {
        // Only bit 2 is read; with no ignoreCase argument the search is always case-sensitive, and
        // a startIndex past the end searches from the end.
        return (defaultsMask & 2) != 0 ? s.lastIndexOf(c) : s.lastIndexOf(c, startIndex);
    }
}
