package unnamed;

import com.selritor.loginputandroid.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Labels of the nine-key board by key code (201..209): letter groups in pinyin mode (labels) and
 * digits in number mode (backLabels). Values are string resources.
 */
public final class KeyMaps {
    public static final Map<Integer, Integer> labels = new LinkedHashMap<>();
    public static final Map<Integer, Integer> backLabels = new LinkedHashMap<>();
    /** Letter keys (codes 100..125) in upper and lower case. */
    public static final Map<Integer, String> upperLabels = new LinkedHashMap<>();
    public static final Map<Integer, String> lowerLabels = new LinkedHashMap<>();
    /** Letter keys in punctuation case: the symbol layer, and its full-width Chinese form. */
    public static final Map<Integer, String> englishPuncLabels = new LinkedHashMap<>();
    public static final Map<Integer, String> chinesePuncLabels = new LinkedHashMap<>();

    static {
        int[] letters = {R.string.kbtn_t9_1, R.string.kbtn_t9_2, R.string.kbtn_t9_3, R.string.kbtn_t9_4,
                R.string.kbtn_t9_5, R.string.kbtn_t9_6, R.string.kbtn_t9_7, R.string.kbtn_t9_8, R.string.kbtn_t9_9};
        int[] digits = {R.string.kbtn_1, R.string.kbtn_2, R.string.kbtn_3, R.string.kbtn_4, R.string.kbtn_5,
                R.string.kbtn_6, R.string.kbtn_7, R.string.kbtn_8, R.string.kbtn_9};
        // Codes 201..209 map to the nine keys in order, so 201 gets kbtn_t9_1 and kbtn_1.
        for (int i = 0; i < 9; i++) {
            labels.put(201 + i, letters[i]);
            backLabels.put(201 + i, digits[i]);
        }
        // All four letter maps share the key set of baseKeyText, in its order.
        for (Map.Entry<Integer, String> e : KeyTextMaps.baseKeyText.entrySet()) {
            lowerLabels.put(e.getKey(), e.getValue());
            // A code missing from shiftedKeyText is stored with a null label.
            upperLabels.put(e.getKey(), KeyTextMaps.shiftedKeyText.get(e.getKey()));
            String symbol = KeyTextMaps.englishKeyText.get(e.getKey());
            englishPuncLabels.put(e.getKey(), symbol);
            String chinese = PunctMaps.map.get(symbol);
            // A symbol without a Chinese form falls back to the English symbol.
            chinesePuncLabels.put(e.getKey(), chinese != null ? chinese : symbol);
        }
    }

    private KeyMaps() {
    }
}
