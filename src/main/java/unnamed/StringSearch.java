package unnamed;

import kotlin.text.StringsKt;

/** Prefix tests on strings. */
public final class StringSearch {
    private StringSearch() {
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }
}
