package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Punctuation of the keyboard: ASCII punctuation and its full-width Chinese form. */
public final class PunctMaps {
    public static final Map<String, String> map;
    /**
     * Nine-key keys (201..209): the character a key adds to the composition, its keypad digit
     * ("abc" adds '2'), which the converter and the nine-key spelling table read; 201 is the
     * syllable separator.
     */
    public static final Map<Integer, Character> nineKeyChars;
    /** Nine-key keys in punctuation case: Chinese and English punctuation. */
    public static final Map<Integer, String> chinesePunc;
    public static final Map<Integer, String> englishPunc;

    static {
        LinkedHashMap<String, String> m = new LinkedHashMap<>();
        // The two must stay the same length and aligned: chinese[i] is the form of
        // ascii.charAt(i), and an extra ASCII mark would overflow the array.
        String ascii = ",.?!:;()<>\"'";
        String[] chinese = {"，", "。", "？", "！", "：", "；", "（", "）", "《", "》", "“", "‘"};
        for (int i = 0; i < ascii.length(); i++) {
            m.put(String.valueOf(ascii.charAt(i)), chinese[i]);
        }
        map = m;
        LinkedHashMap<Integer, Character> nine = new LinkedHashMap<>();
        nine.put(201, '\'');
        // Keys 202..209 give '2'..'9', so key 205 adds '5'.
        for (int i = 2; i <= 9; i++) {
            nine.put(200 + i, (char) ('0' + i));
        }
        nineKeyChars = nine;
        // Exactly nine marks, one for each key 201..209.
        String englishMarks = ",.?!:;'\"-";
        LinkedHashMap<Integer, String> en = new LinkedHashMap<>();
        LinkedHashMap<Integer, String> zh = new LinkedHashMap<>();
        for (int i = 0; i < 9; i++) {
            String mark = String.valueOf(englishMarks.charAt(i));
            en.put(201 + i, mark);
            String zhMark = m.get(mark);
            // Marks with no Chinese form keep the ASCII mark, so key 209 is "-" in both maps while
            // key 201 is "," and "，".
            zh.put(201 + i, zhMark != null ? zhMark : mark);
        }
        englishPunc = en;
        chinesePunc = zh;
    }

    /**
     * Splits pinyin letters into syllables joined by "'" ("nihao" gives "ni'hao"), taking the
     * longest known syllable each time; letters that start none stay as they are. A "'" the user
     * typed is kept. With spaced, syllables are joined by spaces instead.
     */
    public static String splitSyllables(String input, boolean spaced) {
        String separator = spaced ? " " : "'";
        StringBuilder out = new StringBuilder();
        // Limit -1 keeps empty parts, so leading, trailing and doubled apostrophes survive.
        for (String part : input.split("'", -1)) {
            int i = 0;
            while (i < part.length()) {
                // Six letters is the longest prefix tried.
                int end = Math.min(part.length(), i + 6);
                // When no prefix is a known syllable, end stops at i + 1 and one letter goes out
                // alone.
                while (end > i + 1 && ArrayConverter.codeOf(part.substring(i, end)) == null) {
                    end--;
                }
                // The separator goes only between syllables of the same part. Parts are already
                // joined by the "'" appended below.
                if (out.length() > 0 && out.charAt(out.length() - 1) != '\'' && i > 0) {
                    out.append(separator);
                }
                out.append(part, i, end);
                i = end;
            }
            out.append('\'');
        }
        // The loop ends every part with "'": the last one is dropped again.
        out.setLength(out.length() - 1);
        return out.toString();
    }

    private PunctMaps() {
    }
}
