package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The nine-key pinyin panel's lookup (kind 2): for the typed keys (each key stored as the first
 * letter of its group, "abc" as 'a'), the syllable segments the engine found, or else the letters
 * of each key.
 */
public final class EngineCallback implements Lookup {
    /**
     * Any letter of a group matches, not only its first: 'b' also maps to "abc". For keys "ad" the
     * result is [[a, b, c], [d, e, f]].
     */
    private static final String[] KEY9_GROUPS = {"abc", "def", "ghi", "jkl", "mno", "pqrs", "tuv", "wxyz"};
    public final CandidateGenerator engine;
    public final int kind;
    public final CandidateState state;

    public EngineCallback(CandidateGenerator engine, int kind, CandidateState state) {
        this.engine = engine;
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object find(String keys) {
        // Segments from the pinyin engine win whenever it has any; otherwise each key's letters
        // are listed.
        if (engine instanceof PinyinCandidateGenerator) {
            List segments = ((PinyinCandidateGenerator) engine).segments;
            if (segments != null && !segments.isEmpty()) {
                return segments;
            }
        }
        List<List<String>> result = new ArrayList<>();
        for (int i = 0; i < keys.length(); i++) {
            char c = keys.charAt(i);
            String group = null;
            for (String g : KEY9_GROUPS) {
                if (g.indexOf(c) >= 0) {
                    group = g;
                    break;
                }
            }
            // A character in no group (a digit, a separator, an uppercase letter) is skipped, so
            // the result can be shorter than the keys.
            if (group == null) {
                continue;
            }
            List<String> letters = new ArrayList<>();
            for (int j = 0; j < group.length(); j++) {
                letters.add(String.valueOf(group.charAt(j)));
            }
            result.add(letters);
        }
        return result;
    }
}
