package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/** Text operations. */
public final class StringOps {
    private StringOps() {
    }

    /** Splits on any of the delimiters; limit 0 means no limit. */
    public static List<String> splitOn(CharSequence s, String[] delimiters, int limit) {
        return StringsKt.split(s, delimiters, false, limit);
    }
}
