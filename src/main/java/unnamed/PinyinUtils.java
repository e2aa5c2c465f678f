package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/** Text helpers of the candidate state. */
public final class PinyinUtils {
    /** The candidate selected on the candidate bar (-1: none); the bar follows it. */
    public static final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(-1);

    private PinyinUtils() {
    }

    /**
     * The words at the end of text that predictions look at: while a word is being typed, that
     * word alone; after a finished word (text ending in a space or '.'), the last two words.
     */
    public static ArrayList<String> splitWords(String text) {
        ArrayList<String> words = new ArrayList<>();
        // Trimming first keeps a leading space from giving an empty word; empty text leaves no
        // words.
        for (String word : text.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        // Checked on the untrimmed text: "ni hao " keeps ["ni", "hao"], "ni hao" keeps ["hao"].
        boolean finished = text.length() > 0 && (Character.isWhitespace(text.charAt(text.length() - 1)) || text.charAt(text.length() - 1) == '.');
        int keep = finished ? 2 : 1;
        // With fewer words than keep, all are returned; the copy is detached from words.
        return new ArrayList<>(words.subList(Math.max(0, words.size() - keep), words.size()));
    }

    /** A candidate's text as shown and committed: a leading "#" marker of the table is dropped. */
    public static String toDisplay(String text) {
        // A lone "#" and null pass through unchanged.
        return text != null && text.startsWith("#") && text.length() > 1 ? text.substring(1) : text;
    }
}
