package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Pinyin-position helpers of the fourteen-key board, by kind: 12 and 14 spell a position for the
 * composition display; 19 is the pinyin panel's lookup, which gives the spellings that fit each
 * typed key (key pairs such as "qw" stand for either letter).
 */
public final class KeyFactoryHelper implements Function1<Object, CharSequence>, Lookup {
    /**
     * A character in no pair (a digit, say) stands only for itself; "l" and "m" have keys of their
     * own.
     */
    private static final String[] KEY14_GROUPS = {"qw", "er", "ty", "ui", "op", "as", "df", "gh", "jk", "l", "zx", "cv", "bn", "m"};
    public final int kind;

    public KeyFactoryHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object position) {
        return PositionLabel.of(position);
    }

    /** For each typed key, the letters it stands for. */
    @Override
    public Object find(String keys) {
        // One list per typed character, in order, so "qa" gives [[q, w], [a, s]] and empty keys
        // give an empty list.
        List<List<String>> result = new ArrayList<>();
        for (int i = 0; i < keys.length(); i++) {
            char c = keys.charAt(i);
            String group = String.valueOf(c);
            for (String g : KEY14_GROUPS) {
                // First match wins; no letter appears in two groups.
                if (g.indexOf(c) >= 0) {
                    group = g;
                    break;
                }
            }
            List<String> letters = new ArrayList<>();
            for (int j = 0; j < group.length(); j++) {
                letters.add(String.valueOf(group.charAt(j)));
            }
            result.add(letters);
        }
        return result;
    }
}
