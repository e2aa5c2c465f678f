package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The keys of the fourteen-key board by letter, and the letter strings a key sequence can spell. */
public final class AssistCodeTable {
    /** Each letter to the letters of its key. */
    public static final Map<Character, String> codes;

    static {
        LinkedHashMap<Character, String> map = new LinkedHashMap<>();
        for (String letters : T9CandidateGenerator.KEYS) {
            for (int i = 0; i < letters.length(); i++) {
                map.put(letters.charAt(i), letters);
            }
        }
        codes = Collections.unmodifiableMap(map);
    }

    private AssistCodeTable() {
    }

    /** The letter strings the typed keys can spell, in key order, at most limit of them. */
    public static List<String> expand(int limit, String keys) {
        ArrayList<String> out = new ArrayList<>();
        if (keys.isEmpty() || limit <= 0) {
            return out;
        }
        out.add("");
        for (int i = 0; i < keys.length(); i++) {
            ArrayList<String> next = new ArrayList<>();
            for (String head : out) {
                for (char c : T9CandidateGenerator.lettersFor(keys.charAt(i))) {
                    if (next.size() < limit) {
                        next.add(head + c);
                    }
                }
            }
            out = next;
        }
        return out;
    }
}
