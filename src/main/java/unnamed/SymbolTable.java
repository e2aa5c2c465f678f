package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.Regex;

/**
 * The patterns a swipe or key command (a boot-button value) is parsed with, and the table of the
 * three-digit codes that pick a candidate by position.
 */
public final class SymbolTable {
    /** An all-digit command; one of three digits picks a candidate through numberMap. */
    public static final Regex digitPattern = new Regex("[0-9]+");
    /** "#链接" and the link after it: the whole command opens the link. */
    public static final Regex linkPattern = new Regex("#链接[\\s\\S]*");
    /** A command token at the start of the text: "#" and a name of CJK characters, maybe a digit. */
    public static final Regex tokenPattern = new Regex("^#[\\u4e00-\\u9fa5]+[0-9]?");
    /** "001" picks the first candidate, ... "010" the tenth. */
    public static final Map numberMap = new LinkedHashMap();

    static {
        // Keys are zero-padded to three digits and values are zero-based indexes; insertion order
        // keeps "001" first.
        for (int i = 1; i <= 10; i++) {
            // For i = 10, %03d gives "010", which maps to 9.
            numberMap.put(String.format("%03d", i), i - 1);
        }
    }
}
