package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The fourteen-key board: which letters share a key, and the syllables a key spelling (one or two
 * letters, read by the double-pinyin converter) stands for.
 */
public final class T9CandidateGenerator {
    private T9CandidateGenerator() {
    }

    /** The letters on the key that carries this letter (the letter alone when no key does). */
    public static List<Character> lettersFor(char key) {
        // Case of the input is ignored, but the key's letters come back as stored and in their
        // order.
        char c = Character.toLowerCase(key);
        ArrayList<Character> out = new ArrayList<>(2);
        // The first key whose letters hold c wins.
        for (String letters : (Iterable<String>) KeypadMaps.keyLetters.values()) {
            if (letters.indexOf(c) >= 0) {
                for (int i = 0; i < letters.length(); i++) {
                    out.add(letters.charAt(i));
                }
                return out;
            }
        }
        // A letter on no key stands for itself, lower-cased.
        out.add(c);
        return out;
    }

    /** The syllables (or initials) the spelling stands for as one converter segment; empty when none. */
    public static List<String> lookup(String spelling, Converter parser) {
        ArrayList<String> out = new ArrayList<>();
        Integer[][] codes = parser.parseSegments(spelling);
        // A spelling that splits into several segments, or into none, gives an empty list.
        if (codes.length != 1) {
            return out;
        }
        for (Integer code : codes[0]) {
            String syllable = code == null ? null : ArrayConverter.syllableOf(code);
            // Null codes and unknown syllables are skipped, and repeats are kept once, in
            // first-seen order.
            if (syllable != null && !out.contains(syllable)) {
                out.add(syllable);
            }
        }
        return out;
    }

    /**
     * Per position, the key spellings with the one that stands for the position's first option
     * (its decoded syllable) moved to the front.
     */
    public static List<List<String>> combine(List spellings, List options, Converter parser) {
        ArrayList<List<String>> out = new ArrayList<>(spellings.size());
        for (int i = 0; i < spellings.size(); i++) {
            List<String> column = new ArrayList<>((List<String>) spellings.get(i));
            // Positions past the end of options keep their spellings in the given order.
            List choices = i < options.size() ? (List) options.get(i) : null;
            if (choices != null && !choices.isEmpty()) {
                Object best = choices.get(0);
                for (int j = 0; j < column.size(); j++) {
                    if (lookup(column.get(j), parser).contains(best)) {
                        // Only the first spelling that covers best moves; the rest keep their
                        // order.
                        column.add(0, column.remove(j));
                        break;
                    }
                }
            }
            // Duplicate spellings are dropped, each kept at its first place.
            out.add(new ArrayList<>(new LinkedHashSet<>(column)));
        }
        return out;
    }

    /** The first spelling of each position, joined. */
    public static String joinFirst(List combined) {
        StringBuilder out = new StringBuilder();
        for (Object column : combined) {
            List choices = (List) column;
            if (!choices.isEmpty()) {
                // Empty positions add nothing.
                out.append(choices.get(0));
            }
        }
        return out.toString();
    }
}
