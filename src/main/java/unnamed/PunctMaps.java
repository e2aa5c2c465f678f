package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Punctuation of the keyboard: ASCII punctuation and its full-width Chinese form. */
public final class PunctMaps {
    public static final Map<String, String> map;

    static {
        LinkedHashMap<String, String> m = new LinkedHashMap<>();
        String ascii = ",.?!:;()<>\"'";
        String[] chinese = {"，", "。", "？", "！", "：", "；", "（", "）", "《", "》", "“", "‘"};
        for (int i = 0; i < ascii.length(); i++) {
            m.put(String.valueOf(ascii.charAt(i)), chinese[i]);
        }
        map = m;
    }

    private PunctMaps() {
    }
}
