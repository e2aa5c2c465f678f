package unnamed;

import java.util.regex.Pattern;

/**
 * A pattern that a whole pinyin string must match.
 */
public final class PinyinValidator {
    public final Pattern pattern;

    public PinyinValidator(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    /** Whether all of text matches the pattern. */
    public boolean isValid(CharSequence text) {
        // matches() needs the whole text to match; a bad pattern already threw in the constructor.
        return this.pattern.matcher(text).matches();
    }
}
