/*
 * Splits strings on the apostrophe and caches results in a 16-slot ring keyed by input, so a
 * repeated input returns the same list object.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

public final class SplitCache {
    public static volatile int nextSlot = 0;
    // Small ring buffer of recent split results.
    public static final Rule[] cache = new Rule[16];

    public static List<String> split(String str) {
        Rule[] ruleArr = cache;
        str.getClass();
        // Empty input returns an empty list without using the cache.
        if (str.length() == 0) {
            return EmptyList.INSTANCE;
        }
        for (int i = 0; i < 16; i++) {
            Rule rule = ruleArr[i];
            if (rule != null && EqualityUtils.isSame(rule.input, str) && rule.delimiter.equals("'")) {
                return rule.parts;
            }
        }
        List parts = StringOps.splitOn(str, new String[]{"'"}, 0);
        // The slot wraps modulo 16, so the 17th new input (nextSlot 16) overwrites slot 0, the
        // first entry.
        ruleArr[nextSlot % 16] = new Rule(str, "'", parts);
        nextSlot++;
        return parts;
    }
}
