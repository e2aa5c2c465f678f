/*
 * Prefix test that hands off to Kotlin's startsWith, which ignores case when ignoreCase is set.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Prefix tests on text. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }
}
