package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The letter strings a key sequence of the fourteen-key board can spell. */
public final class AssistCodeTable {
    private AssistCodeTable() {
    }

    /** The letter strings the typed keys can spell, in key order, at most limit of them. */
    public static List<String> expand(int limit, String keys) {
        ArrayList<String> out = new ArrayList<>();
        // An empty key string or a limit of zero or less gives an empty list, not a list holding
        // "".
        if (keys.isEmpty() || limit <= 0) {
            return out;
        }
        // The empty seed makes the first key's letters into one-letter strings.
        out.add("");
        for (int i = 0; i < keys.length(); i++) {
            ArrayList<String> next = new ArrayList<>();
            for (String head : out) {
                for (char c : T9CandidateGenerator.lettersFor(keys.charAt(i))) {
                    // Once next is full, the remaining heads add nothing, so earlier heads win. A
                    // key with no letters leaves the result empty.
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
