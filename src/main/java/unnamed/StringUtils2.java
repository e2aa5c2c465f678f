package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/** Searching and splitting text. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /**
     * Index of str in s from start, or -1. The last argument is the mask of arguments the caller
     * left at their defaults (2: start, 4: ignoreCase).
     */
    public static int indexOf(CharSequence s, String str, int start, boolean ignoreCase, int defaults) {
        if ((defaults & 2) != 0) {
            // The mask wins over the value passed: with bit 2 set, start is 0 whatever was given.
            start = 0;
        }
        if ((defaults & 4) != 0) {
            ignoreCase = false;
        }
        // A start past the end gives -1 for a non-empty str.
        return StringsKt.indexOf(s, str, start, ignoreCase);
    }

    /** Splits on any of the delimiters; limit 0 means no limit. */
    public static List<String> split(CharSequence s, String[] delimiters, int limit) {
        // Delimiters match case-sensitively; a negative limit throws.
        return StringsKt.split(s, delimiters, false, limit);
    }
    /** Index of str in s from start, or -1. */
    public static int indexOfSubstring(CharSequence s, String str, int start, boolean ignoreCase) {
        // No mask here: start and ignoreCase are used as given.
        return StringsKt.indexOf(s, str, start, ignoreCase);
    }

    /** Splits s at every occurrence of any of the delimiter chars; no delimiters gives s whole. */
    public static List<String> split(char[] delimiters, CharSequence s) {
        java.util.ArrayList<String> parts = new java.util.ArrayList<>();
        int begin = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            for (char delimiter : delimiters) {
                if (c == delimiter) {
                    parts.add(s.subSequence(begin, i).toString());
                    // The delimiter itself is skipped; the next part starts after it.
                    begin = i + 1;
                    break;
                }
            }
        }
        // The tail is always added, so n delimiters give n + 1 parts: (',', "a,b,") gives ["a",
        // "b", ""], and empty s gives [""].
        parts.add(s.subSequence(begin, s.length()).toString());
        return parts;
    }

    /** Index of c in s from start (from 0 when bit 2 of defaults is set), or -1. */
    public static int indexOf(CharSequence s, char c, int start, int defaults) {
        // Only bit 2 is read; a negative start searches from 0, and one past the end gives -1.
        int from = (defaults & 2) != 0 ? 0 : start;
        return s.toString().indexOf(c, from);
    }

    /** s without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence s) {
        int begin = 0;
        int end = s.length();
        while (begin < end && Character.isWhitespace(s.charAt(begin))) {
            begin++;
        }
        while (end > begin && Character.isWhitespace(s.charAt(end - 1))) {
            end--;
        }
        return s.subSequence(begin, end);
    }

    /** True when s contains text. */
    public static boolean containsText(CharSequence s, String text, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(s, text, ignoreCase);
    }

    /** Whether s starts with prefix (ignoring case when asked); false for a null s. */
    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        if (s == null) {
            return false;
        }
        // With ignoreCase, a prefix longer than s gives false from regionMatches rather than an
        // exception.
        return ignoreCase ? s.regionMatches(true, 0, prefix, 0, prefix.length()) : s.startsWith(prefix);
    }

    /** Whether s is empty or only whitespace. */
    public static boolean isBlank(CharSequence s) {
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        // Also reached for empty s, so empty counts as blank.
        return true;
    }

    /** s with every occurrence of oldValue replaced by newValue. */
    public static String replace(String s, String oldValue, String newValue) {
        return s.replace(oldValue, newValue);
    }

    /** Whether s is null or empty. */
    public static boolean isEmpty(CharSequence s) {
        // Unlike isBlank, whitespace counts as content here, and null is accepted.
        return s == null || s.length() == 0;
    }

    /** The first index at or after start of any of the characters, or -1. */
    public static int indexOfAny(CharSequence s, char[] chars, int start, boolean ignoreCase) {
        return kotlin.text.StringsKt.indexOfAny(s, chars, start, ignoreCase);
    }

    /** True when length characters of a from aOffset equal those of b from bOffset. */
    public static boolean regionMatches(CharSequence a, int aOffset, CharSequence b, int bOffset, int length, boolean ignoreCase) {
        // Regions that run outside either text give false rather than an exception.
        if (aOffset < 0 || bOffset < 0 || aOffset + length > a.length() || bOffset + length > b.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char x = a.charAt(aOffset + i);
            char y = b.charAt(bOffset + i);
            // Chars match when equal or, with ignoreCase, equal once lower-cased, e.g. 'A' and
            // 'a'.
            if (x != y && !(ignoreCase && Character.toLowerCase(x) == Character.toLowerCase(y))) {
                return false;
            }
        }
        return true;
    }

    /** The first n characters of s (all of s when shorter). */
    public static String take(int n, String s) {
        // A negative n throws from substring.
        return s.length() <= n ? s : s.substring(0, n);
    }

    /** The lines of s, split at \r\n, \n or \r. */
    public static List<String> lines(CharSequence s) {
        // "\r\n" counts as one break; a trailing break gives a final empty line: "a\n" gives ["a",
        // ""].
        return StringsKt.lines(s);
    }
}
