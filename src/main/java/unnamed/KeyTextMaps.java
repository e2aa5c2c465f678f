package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The text each engine key code types: letters 100..125 (a..z) in the base, shifted and symbol
 * layers, digit keys 201..209 and 299, and the half-width form of punctuation after a number.
 */
public final class KeyTextMaps {
    /** The symbol layer: the top row gives digits, the others punctuation. */
    private static final String SYMBOL_LAYER = "qwertyuiop" + "asdfghjkl" + "zxcvbnm";
    /**
     * SYMBOLS is indexed by a letter's position in SYMBOL_LAYER, so both must keep 26 entries in
     * the same order. 'q' gives "1" and 'a' (index 10) gives "-". A letter missing from
     * SYMBOL_LAYER gives index -1 and fails the static initializer.
     */
    private static final String[] SYMBOLS = {
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
            "-", "/", ":", ";", "(", ")", "$", "&", "@",
            ".", ",", "?", "!", "'", "\"", "#"};

    public static final Map<Integer, String> baseKeyText;
    public static final Map<Integer, String> englishKeyText;
    public static final Map<Integer, String> pinyinKeyText;
    public static final Map<Integer, String> shiftedKeyText;
    public static final Map<Integer, String> digitKeyText;
    /** Full-width punctuation typed right after a digit, and the half-width form used instead. */
    public static final Map<String, String> halfWidthAfterNumber;

    static {
        LinkedHashMap<Integer, String> base = new LinkedHashMap<>();
        LinkedHashMap<Integer, String> shifted = new LinkedHashMap<>();
        LinkedHashMap<Integer, String> symbols = new LinkedHashMap<>();
        for (char c = 'a'; c <= 'z'; c++) {
            // The key code is 100 plus the letter's offset: 'a' is 100 and 'z' is 125.
            int code = 100 + (c - 'a');
            base.put(code, String.valueOf(c));
            shifted.put(code, String.valueOf(Character.toUpperCase(c)));
            symbols.put(code, SYMBOLS[SYMBOL_LAYER.indexOf(c)]);
        }
        baseKeyText = Collections.unmodifiableMap(base);
        // ImeInputLambda picks these by CaseMode ordinal: PUNC (0) reads the language's table, the
        // symbol layer (Chinese punctuation is mapped from it afterwards); UPPER (1) the shifted
        // letters; LOWER (2) the plain letters of baseKeyText.
        englishKeyText = Collections.unmodifiableMap(symbols);
        // Pinyin uses the very same map object as English.
        pinyinKeyText = englishKeyText;
        shiftedKeyText = Collections.unmodifiableMap(shifted);
        LinkedHashMap<Integer, String> digits = new LinkedHashMap<>();
        for (int i = 1; i <= 9; i++) {
            digits.put(200 + i, String.valueOf(i));
        }
        // The zero key is 299, not 200, so codes 201..209 map directly to digits 1..9.
        digits.put(299, "0");
        digitKeyText = Collections.unmodifiableMap(digits);
        // Keys are single full-width characters, so lookups must use one-character strings.
        LinkedHashMap<String, String> half = new LinkedHashMap<>();
        half.put("\u3002", ".");
        half.put("\uff0c", ",");
        half.put("\uff1a", ":");
        half.put("\uff1b", ";");
        halfWidthAfterNumber = Collections.unmodifiableMap(half);
    }

    private KeyTextMaps() {
    }
}
