/*
 * Replaces spanned text with a single glyph drawn from the rasterizer's typeface and char array.
 * getSize computes a scale from the paint's font height and a metadata value, then stores and
 * returns the scaled advance width. draw uses that width for the background rectangle and then
 * draws the glyph's two chars. draw therefore depends on getSize having run first, because until
 * then the width is -1.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class GlyphSpan extends ReplacementSpan {

    public final Rasterizer rasterizer;

    public final Paint.FontMetricsInt fontMetrics;

    public short advanceWidth;

    public float scale;

    public TextPaint cachedPaint;

    public GlyphSpan(Rasterizer rasterizer) {
        androidx.core.util.Preconditions.checkNotNull(rasterizer, "rasterizer cannot be null");

        this.fontMetrics = new Paint.FontMetricsInt();
        this.advanceWidth = -1;
        this.scale = 1.0f;
        this.rasterizer = rasterizer;
    }

    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        TextPaint textPaint = null;
        if (!(text instanceof Spanned)) {
            if (paint instanceof TextPaint) {
                textPaint = (TextPaint) paint;
            }
        } else {
            // If the only style on the range is this span, the caller's paint is used as is.
            // Otherwise the paint is copied into the reused cachedPaint and every style is applied
            // to it, so colors such as a background reach the drawing.
            CharacterStyle[] characterStyleArr = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
            // Other character styles on the range are applied to a private copy of the paint
            if (characterStyleArr.length != 0 && (characterStyleArr.length != 1 || characterStyleArr[0] != this)) {
                TextPaint cached = this.cachedPaint;
                if (cached == null) {
                    cached = new TextPaint();
                    this.cachedPaint = cached;
                }
                cached.set(paint);
                int length = characterStyleArr.length;
                for (int index = 0; index < length; index++) {
                    characterStyleArr[index].updateDrawState(cached);
                }
                textPaint = cached;
            } else {
                if (paint instanceof TextPaint) {
                    textPaint = (TextPaint) paint;
                }
            }
        }
        // The background fills from x to x plus the advance width, spanning top to bottom. Color
        // and style are restored afterwards so the paint is left as it was.
        if (textPaint != null && textPaint.bgColor != 0) {
            float right = ((float) this.advanceWidth) + x;
            int color = textPaint.getColor();
            Paint.Style style = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, (float) top, right, (float) bottom, textPaint);
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }
        // EmojiCompat.get() throws if EmojiCompat has not been initialized, so drawing requires it
        // to be set up.
        androidx.emoji2.text.EmojiCompat.get().getClass();
        if (textPaint != null) {
            paint = textPaint;
        }
        Rasterizer glyphRasterizer = this.rasterizer;
        GlyphRepo cipherParamsBuilder = glyphRasterizer.metadataRepo;
        int index = glyphRasterizer.index;
        Typeface typeface = (Typeface) cipherParamsBuilder.typeface;
        Typeface previousTypeface = paint.getTypeface();
        paint.setTypeface(typeface);
        // Each glyph takes two chars at index times two; index 3 draws chars 6 and 7.
        canvas.drawText((char[]) cipherParamsBuilder.chars, index * 2, 2, x, y, paint);
        paint.setTypeface(previousTypeface);
    }

    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt metrics = this.fontMetrics;
        paint.getFontMetricsInt(metrics);
        // With ascent -30 and descent 8, height is 38.
        float height = ((float) Math.abs(metrics.descent - metrics.ascent)) * 1.0f;
        Rasterizer rasterizer = this.rasterizer;
        TableReader heightReader = rasterizer.getMetadataItem();
        int heightOffset = heightReader.offset(14);
        // The divisor is the short in metadata field 14, or 0 when that field is absent. With
        // height 38 and a stored 19, scale is 2.0.
        this.scale = height / ((float) (heightOffset != 0 ? ((ByteBuffer) heightReader.buffer).getShort(heightOffset + heightReader.position) : 0));

        // Read again; the value is not used
        TableReader unusedReader = rasterizer.getMetadataItem();
        int unusedOffset = unusedReader.offset(14);
        if (unusedOffset != 0) {
            int position = unusedOffset + unusedReader.position;
            ByteBuffer byteBuffer = (ByteBuffer) unusedReader.buffer;
            byteBuffer.getShort(position);
        }
        TableReader widthReader = rasterizer.getMetadataItem();
        int widthOffset = widthReader.offset(12);
        // The advance is the short in field 12 times scale, truncated; 20 times 2.0 gives 40.
        this.advanceWidth = (short) ((int) (((float) (widthOffset != 0 ? ((ByteBuffer) widthReader.buffer).getShort(widthOffset + widthReader.position) : (short) 0)) * this.scale));
        // The caller's metrics are copied from the paint's metrics rather than scaled, so line
        // height matches the surrounding text.
        if (fm != null) {
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
        }
        return this.advanceWidth;
    }

}
