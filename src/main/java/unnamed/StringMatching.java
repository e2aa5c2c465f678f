package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/** Searching and splitting text. */
public final class StringMatching {
    private StringMatching() {
    }

    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase) {
        // An empty other always matches.
        return StringsKt.contains(s, other, ignoreCase);
    }

    /** Splits on any of the delimiters; limit 0 means no limit. */
    public static List<String> split(CharSequence s, String[] delimiters, int limit) {
        // Delimiters match case-sensitively; a negative limit throws IllegalArgumentException.
        return StringsKt.split(s, delimiters, false, limit);
    }
}
