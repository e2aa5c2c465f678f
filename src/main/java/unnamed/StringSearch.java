package unnamed;

import kotlin.text.StringsKt;

/** Prefix tests on strings. */
public final class StringSearch {
    private StringSearch() {
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        // An empty prefix always matches.
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    /** s with every occurrence of oldText replaced by newText. */
    public static String replaceChars(String s, String oldText, String newText) {
        // Replaces literal text, not a pattern: dots and brackets match only themselves.
        return s.replace(oldText, newText);
    }
}
