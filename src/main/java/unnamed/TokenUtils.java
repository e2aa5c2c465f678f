/*
 * Breaks text at the word boundaries of the default locale and keeps every piece, spaces and
 * punctuation included.
 */
package unnamed;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Locale;

/** Splits text into words (and single characters of scripts without spaces, such as Chinese). */
public final class TokenUtils {
    private TokenUtils() {
    }

    public static ArrayList<String> split(String text) {
        ArrayList<String> out = new ArrayList<>();
        BreakIterator words = BreakIterator.getWordInstance(Locale.getDefault());
        words.setText(text);
        int start = words.first();
        // Each step takes the text between two consecutive boundaries; empty text yields no steps
        // and an empty list.
        for (int end = words.next(); end != BreakIterator.DONE; start = end, end = words.next()) {
            String piece = text.substring(start, end);
            // A piece made only of Han characters is split per code point, so a three-character
            // Han run gives three entries.
            if (piece.codePoints().allMatch(cp -> Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN)) {
                piece.codePoints().forEach(cp -> out.add(new String(Character.toChars(cp))));
            } else {
                out.add(piece);
            }
        }
        return out;
    }
}
