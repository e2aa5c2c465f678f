/*
 * Drawable that keeps a cached drawing rectangle. onBoundsChange, or a direct updateInternal call,
 * recomputes it from the bounds, and draw only paints that rectangle. A change to shadowSize
 * therefore shows only after the next recompute.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card background: a rounded rectangle in one colour, inset by the shadow size.
 */
public final class CardViewDelegate extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The inset drawing rectangle, kept apart from the Drawable's own bounds.
     */
    private final RectF bounds = new RectF();
    public float cornerRadius;
    public float shadowSize;
    public boolean addPaddingForCorners;
    public boolean preventCornerOverlap;

    public CardViewDelegate(int color, float cornerRadius, float shadowSize) {
        paint.setColor(color);
        this.cornerRadius = cornerRadius;
        this.shadowSize = shadowSize;
    }

    /** Recomputes the drawn rectangle from the bounds (or from the given bounds when not null). */
    public void updateInternal(Rect newBounds) {
        Rect source = newBounds != null ? newBounds : getBounds();
        bounds.set(source);
        // The vertical inset is 1.5 times the horizontal, the same factor CardMath uses. With
        // bounds 0,0,100,60 and shadowSize 4, the rectangle is 4,6,96,54.
        bounds.inset(shadowSize, shadowSize * 1.5f);
    }

    @Override
    protected void onBoundsChange(Rect newBounds) {
        super.onBoundsChange(newBounds);
        updateInternal(newBounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and colour filter live on the paint, so they take effect on the next draw.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported translucent because the rounded corners and the inset leave parts of the bounds
        // unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
