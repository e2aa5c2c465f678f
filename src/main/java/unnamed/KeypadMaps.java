/*
 * Static lookup tables for a keypad whose key codes 201 to 214 carry one or two letters each. For
 * each key it holds the first letter, the letter string in lower and upper case, and full-width
 * and half-width symbols, plus a reverse map from first letter to letter string. The static
 * initializer builds every map once. formatSegments changes the case of segments separated by
 * apostrophes.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class KeypadMaps {

    /**
     * Key code to the first letter on that key, for example 201 to 'q'.
     */
    public static final Map keyCharMap;

    /**
     * Key code to all letters on that key, for example 201 to "qw" and 210 to just "l".
     */
    public static final Map keyLetters;

    /**
     * Upper-case copy of keyLetters in the same key order, for example 201 to "QW".
     */
    public static final LinkedHashMap upperKeyLetters;

    /**
     * First letter back to the key's letter string, for example 'q' to "qw".
     */
    public static final LinkedHashMap charKeyMap;

    public static final Map fullwidthSymbols;

    public static final Map halfwidthSymbols;
    static {
        Integer keyQw = 201;
        Integer keyEr = 202;
        Integer keyTy = 203;
        Integer keyUi = 204;
        Integer keyOp = 205;
        Integer keyAs = 206;
        Integer keyDf = 207;
        Integer keyGh = 208;
        Integer keyJk = 209;
        Integer keyL = 210;
        Integer keyZx = 211;
        Integer keyCv = 212;
        Integer keyBn = 213;
        Integer keyM = 214;
        keyCharMap = MapBuilder2.mapOf(new NameValuePair(keyQw, 'q'), new NameValuePair(keyEr, 'e'),
                new NameValuePair(keyTy, 't'), new NameValuePair(keyUi, 'u'), new NameValuePair(keyOp, 'o'),
                new NameValuePair(keyAs, 'a'), new NameValuePair(keyDf, 'd'), new NameValuePair(keyGh, 'g'),
                new NameValuePair(keyJk, 'j'), new NameValuePair(keyL, 'l'), new NameValuePair(keyZx, 'z'),
                new NameValuePair(keyCv, 'c'), new NameValuePair(keyBn, 'b'), new NameValuePair(keyM, 'm'));
        keyLetters = MapBuilder2.mapOf(new NameValuePair(keyQw, "qw"), new NameValuePair(keyEr, "er"),
                new NameValuePair(keyTy, "ty"), new NameValuePair(keyUi, "ui"), new NameValuePair(keyOp, "op"),
                new NameValuePair(keyAs, "as"), new NameValuePair(keyDf, "df"), new NameValuePair(keyGh, "gh"),
                new NameValuePair(keyJk, "jk"), new NameValuePair(keyL, "l"), new NameValuePair(keyZx, "zx"),
                new NameValuePair(keyCv, "cv"), new NameValuePair(keyBn, "bn"), new NameValuePair(keyM, "m"));
        LinkedHashMap upper = new LinkedHashMap<>(MapBuilder2.mapCapacity(keyLetters.size()));
        for (Map.Entry entry : (Set<Map.Entry>) keyLetters.entrySet()) {
            // Locale.ROOT keeps the upper-casing independent of the device's default locale.
            upper.put(entry.getKey(), ((String) entry.getValue()).toUpperCase(Locale.ROOT));
        }
        upperKeyLetters = upper;
        Iterable entries = keyCharMap.entrySet();
        int capacity = MapBuilder2.mapCapacity(CollectionUtil.sizeOrDefault(entries, 10));
        // The capacity is sized from the entry count but is never below 16.
        LinkedHashMap byChar = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            int keyCode = ((Number) entry.getKey()).intValue();
            Character c = (Character) entry.getValue();
            // The first letters are all distinct, so no entry is overwritten. keyLetters holds
            // every key code that keyCharMap does, so each lookup finds a string.
            byChar.put(c, MapBuilder2.getValue(keyLetters, keyCode));
        }
        charKeyMap = byChar;
        // Full-width punctuation and digits for each key
        fullwidthSymbols = MapBuilder2.mapOf(new NameValuePair(keyQw, "\uff08"), new NameValuePair(keyEr, "\uff09"),
                new NameValuePair(keyTy, "1"), new NameValuePair(keyUi, "2"), new NameValuePair(keyOp, "3"),
                new NameValuePair(keyAs, "0"), new NameValuePair(keyDf, "\uff01"), new NameValuePair(keyGh, "\uff1f"),
                new NameValuePair(keyJk, "4"), new NameValuePair(keyL, "5"), new NameValuePair(keyZx, "6"),
                new NameValuePair(keyCv, "\uff1b"), new NameValuePair(keyBn, "\uff0c"),
                new NameValuePair(keyM, "\u3002"));
        // ASCII counterparts of fullwidthSymbols for the same keys; the digit entries are
        // identical in both maps.
        halfwidthSymbols = MapBuilder2.mapOf(new NameValuePair(keyQw, "("), new NameValuePair(keyEr, ")"),
                new NameValuePair(keyTy, "1"), new NameValuePair(keyUi, "2"), new NameValuePair(keyOp, "3"),
                new NameValuePair(keyAs, "0"), new NameValuePair(keyDf, "!"), new NameValuePair(keyGh, "?"),
                new NameValuePair(keyJk, "4"), new NameValuePair(keyL, "5"), new NameValuePair(keyZx, "6"),
                new NameValuePair(keyCv, ";"), new NameValuePair(keyBn, ","), new NameValuePair(keyM, "."));
    }

    public static String formatSegments(String input, boolean uppercase) {
        // Splits the input at apostrophes, sets each segment's case with SegmentCaseMapper
        // according to uppercase, and rejoins the segments with apostrophes, so the apostrophes
        // stay in place.
        return ListCopier.joinToString(StringUtils2.split(input, new String[]{"'"}, 0), "'", null, null, new SegmentCaseMapper(uppercase), 30);
    }
}
