/*
 * Walks backwards through a character sequence one code point at a time and reports each code
 * point's bidi directionality. For characters below 1792 it reads a table filled once at class
 * load; for others it asks `Character`. Each call to `previousDirectionality` moves `index` back
 * past the code point it read. `index` starts at 0, so a caller must set it between 1 and `length`
 * before the first call.
 */
package unnamed;

public final class BidiScanner {
    // Cached directionality of the first 1792 characters
    public static final byte[] BIDI_TYPES = new byte[1792];
    /**
     * Position just past the next character to read; each call lowers it by one or two.
     */
    public int index;
    /**
     * The last UTF-16 unit read, which is the trailing half when a surrogate pair was read.
     */
    public char lastChar;
    public final int length;
    public final CharSequence text;

    static {
        for (int i = 0; i < 1792; i++) {
            BIDI_TYPES[i] = (byte) Character.getDirectionality(i);
        }
    }

    public BidiScanner(CharSequence charSequence) {
        this.text = charSequence;
        this.length = charSequence.length();
    }

    public final byte previousDirectionality() {
        byte directionality;
        CharSequence charSequence = this.text;
        char charAt = charSequence.charAt(this.index - 1);
        this.lastChar = charAt;
        // A low surrogate may end a pair. `codePointBefore` joins it with its high surrogate, and
        // `charCount` moves `index` back by 2 for a pair or by 1 when the surrogate stands alone.
        if (Character.isLowSurrogate(charAt)) {
            int codePointBefore = Character.codePointBefore(charSequence, this.index);
            this.index -= Character.charCount(codePointBefore);
            directionality = (byte) Character.getDirectionality(codePointBefore);
        } else {
            int i = this.index - 1;
            this.index = i;
            char c = this.lastChar;
            // Characters below 1792 use the cached table; every other character is looked up
            // directly.
            if (c < 1792) {
                directionality = BIDI_TYPES[c];
            } else {
                directionality = (byte) Character.getDirectionality(c);
            }
        }
        return directionality;
    }
}
