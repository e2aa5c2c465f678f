package unnamed;

import android.graphics.Typeface;

/**
 * The glyph font: its typeface, the chars that draw each glyph (two per glyph), and the flatbuffer
 * table of the glyph list.
 */
public final class GlyphRepo {
    public final Typeface typeface;
    /**
     * Two chars per glyph, so its length is twice the glyph count.
     */
    public final char[] chars;
    public final TableReader list;

    public GlyphRepo(Typeface typeface, char[] chars, TableReader list) {
        this.typeface = typeface;
        this.chars = chars;
        this.list = list;
    }
}
