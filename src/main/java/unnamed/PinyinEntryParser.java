/*
 * Parses one tab-separated dictionary line of word, pinyin and optional weight into a PinyinEntry,
 * or returns a failure naming the first rule the line breaks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class PinyinEntryParser {
    public static final PinyinValidator EMPTY = new PinyinValidator("[a-z']+");

    /**
     * d is the weight used when the line has no third field or that field does not parse as a
     * number.
     */
    public static BaseResult parseEntry(double d, String str) {
        double d2 = d;
        str.getClass();
        List splitChars = StringUtils2.split(new char[]{'\t'}, str);
        int size = splitChars.size();
        if (!(2 <= size && size < 4)) {
            return new BadResult("field count must be 2 or 3");
        }
        String string = (String) splitChars.get(0);
        String string2 = (String) splitChars.get(1);
        if (string.length() == 0 || string2.length() == 0) {
            return new BadResult("word and pinyin must be non-empty");
        }
        if (string2.length() == 0 || !EMPTY.isValid(string2)) {
            return new BadResult("pinyin must be lowercase a-z and apostrophe only");
        }
        // Apostrophes separate syllables, and empty pieces from leading, trailing or doubled
        // apostrophes are dropped, so "xi''an" gives two.
        Iterable splitChars2 = StringUtils2.split(new char[]{'\''}, string2);
        List list = new ArrayList();
        for (Object obj : splitChars2) {
            if (((String) obj).length() > 0) {
                list.add(obj);
            }
        }
        int size2 = list.size();
        // Needs 2 to 10 syllables, so a single syllable such as "ni" fails.
        if (!(2 <= size2 && size2 < 11)) {
            return ParseFailure.INVALID_SYLLABLES;
        }
        // Each syllable needs a character of the word: "ab" with "ni'hao" passes, 2 syllables for
        // 2 characters.
        if (list.size() > string.length()) {
            return new BadResult("syllable count exceeds word length");
        }
        if (splitChars.size() == 3) {
            Double doubleOrNull = NumberParser2.toDoubleOrNull((String) splitChars.get(2));
            if (doubleOrNull != null) {
                d2 = doubleOrNull.doubleValue();
            }
        }
        return new ParseSuccess(new PinyinEntry(string, list, d2));
    }
}
