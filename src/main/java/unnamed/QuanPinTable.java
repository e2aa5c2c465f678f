package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cuts full-pinyin input of the fourteen-key board (each key typed as its first letter) into
 * syllables for the fourteen-key provider. A split is a list of segments, each the list of the
 * spellings its keys can type; an apostrophe forces a cut.
 */
public final class QuanPinTable {
    /** The syllable table, spelling to code. */
    public static final LazyValue table = new LazyValue(() -> ConstantHolder.base);
    /**
     * The spellings a segment may take, whole syllables and initials typed alone, by the keys that
     * type them: each letter as its key's first letter (T9CandidateGenerator.lettersFor), "qo" to wo.
     */
    public static final LazyValue codeMap = new LazyValue(() -> {
        HashMap<String, List<String>> map = new HashMap<>();
        // Different spellings can be typed with the same keys, so each key string maps to a list.
        for (String spelling : ConstantHolder.base.keySet()) {
            StringBuilder keys = new StringBuilder();
            for (char letter : spelling.toCharArray()) {
                // Each letter becomes the first letter of its key, so a spelling's key string is
                // never longer than the spelling.
                keys.append(T9CandidateGenerator.lettersFor(letter).get(0));
            }
            map.computeIfAbsent(keys.toString(), k -> new ArrayList<>()).add(spelling);
        }
        return map;
    });

    private QuanPinTable() {
    }

    /**
     * Every way (at most maxResults) to cut input from start into key strings of codeMap, longer
     * pieces first. A letter no spelling starts with stands alone, so some split always exists.
     * memo keeps the splits already made per start.
     */
    public static List<List<List<String>>> split(String input, HashMap memo, int maxResults, Map codeMap, int start) {
        // The end of the input yields one empty split, so every caller has a tail to put its
        // segment in front of.
        if (start >= input.length()) {
            return Collections.singletonList(Collections.emptyList());
        }
        // The memo is keyed by start alone. It is valid only for one input, one maxResults and one
        // codeMap, so each new input needs a new memo.
        List<List<List<String>>> known = (List<List<List<String>>>) memo.get(start);
        if (known != null) {
            return known;
        }
        ArrayList<List<List<String>>> out = new ArrayList<>();
        // Keys of codeMap hold no apostrophe, so no piece can span it; skipping it here forces the
        // cut.
        if (input.charAt(start) == '\'') {
            out.addAll(split(input, memo, maxResults, codeMap, start + 1));
        } else {
            boolean any = false;
            // Longest pieces first, so when maxResults cuts the list short, the splits with fewer
            // and longer segments survive.
            for (int len = Math.min(6, input.length() - start); len >= 1 && out.size() < maxResults; len--) {
                String piece = input.substring(start, start + len);
                if (!codeMap.containsKey(piece)) {
                    continue;
                }
                any = true;
                addAll(out, (List<String>) codeMap.get(piece), split(input, memo, maxResults, codeMap, start + len), maxResults);
            }
            if (!any) {
                // The letter is its own only spelling. This keeps unknown letters from making the
                // whole input unsplittable.
                addAll(out, Collections.singletonList(input.substring(start, start + 1)), split(input, memo, maxResults, codeMap, start + 1), maxResults);
            }
        }
        memo.put(start, out);
        return out;
    }

    private static void addAll(List<List<List<String>>> out, List<String> spellings, List<List<List<String>>> tails, int maxResults) {
        for (List<List<String>> tail : tails) {
            // Stops filling once maxResults is reached, even if tails remain.
            if (out.size() >= maxResults) {
                return;
            }
            ArrayList<List<String>> split = new ArrayList<>(tail.size() + 1);
            split.add(spellings);
            split.addAll(tail);
            out.add(split);
        }
    }

    /** The first spelling of each segment, joined with apostrophes (zhong'guo). */
    public static String joinSpelling(List segments) {
        StringBuilder out = new StringBuilder();
        for (Object segment : segments) {
            List options = (List) segment;
            // Empty segments add nothing and no extra apostrophe.
            if (options.isEmpty()) {
                continue;
            }
            if (out.length() > 0) {
                out.append('\'');
            }
            out.append(options.get(0));
        }
        return out.toString();
    }
}
