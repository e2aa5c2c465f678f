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
            start = 0;
        }
        if ((defaults & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOf(s, str, start, ignoreCase);
    }

    /** Splits on any of the delimiters; limit 0 means no limit. */
    public static List<String> split(CharSequence s, String[] delimiters, int limit) {
        return StringsKt.split(s, delimiters, false, limit);
    }
    /** Index of str in s from start, or -1. */
    public static int indexOfSubstring(CharSequence s, String str, int start, boolean ignoreCase) {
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
                    begin = i + 1;
                    break;
                }
            }
        }
        parts.add(s.subSequence(begin, s.length()).toString());
        return parts;
    }

    /** Index of c in s from start (from 0 when bit 2 of defaults is set), or -1. */
    public static int indexOf(CharSequence s, char c, int start, int defaults) {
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
}
