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
}
