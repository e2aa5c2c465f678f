// Stand-in, not Material code: the app's helpers use a focus-ring drawable from this package, which the
// Material version the build has (1.12) lacks; this one is written from their calls.
package com.google.android.material.focus;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.StateSet;

import java.lang.ref.WeakReference;

import unnamed.FocusRingState;

/**
 * Draws a ring around its bounds while the state matches its state set (by default: focused). w
 * holds the ring's look (color, width, corner radius, padding), s how far it is shown (0 to 1).
 */
public class FocusRingDrawable extends Drawable {
    /** The default state set: the ring shows while focused. */
    public static final int[] y = {android.R.attr.state_focused};

    public final FocusRingState w;
    public float s = 1.0f;
    /** The shape the ring follows (its bounds), when set; else the ring follows its own bounds. */
    public WeakReference<Drawable> p;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private boolean shown;
    private final float density;

    public FocusRingDrawable(FocusRingState state, Resources res) {
        this.w = state != null ? new FocusRingState(state) : new FocusRingState(null);
        this.density = (res != null ? res : Resources.getSystem()).getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean show = StateSet.stateSetMatches(w.stateSet, state);
        if (show != shown) {
            shown = show;
            invalidateSelf();
            return true;
        }
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!shown || s <= 0f) {
            return;
        }
        float width = w.hasWidth && w.width != Integer.MIN_VALUE ? w.width : 2 * density;
        float padding = w.padding != Integer.MIN_VALUE ? w.padding : 0;
        float radius = w.radius != Integer.MIN_VALUE ? w.radius : 0;
        int color = w.hasColor && w.color != Integer.MIN_VALUE ? w.color : 0xFF6200EE;
        float alpha = Float.isNaN(w.alpha) ? 1f : w.alpha;
        Drawable shape = p != null ? p.get() : null;
        Rect bounds = shape != null && !shape.getBounds().isEmpty() ? shape.getBounds() : getBounds();
        ring.set(bounds);
        ring.inset(padding + width / 2, padding + width / 2);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        paint.setAlpha(Math.round(Math.max(0f, Math.min(1f, alpha * s)) * 255));
        canvas.drawRoundRect(ring, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        w.alpha = alpha / 255f;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return w;
    }

    /**
     * Adds a focus ring as the top layer of target (a LayerDrawable, as a RippleDrawable is) and
     * returns it; null when target can hold no layers. shape, when given, is what the ring follows.
     */
    public static FocusRingDrawable f(Context context, Drawable target, Drawable shape) {
        if (!(target instanceof LayerDrawable)) {
            return null;
        }
        FocusRingDrawable ring = new FocusRingDrawable(null, context.getResources());
        if (shape != null) {
            ring.p = new WeakReference<>(shape);
        }
        ((LayerDrawable) target).addLayer(ring);
        return ring;
    }

    /** The focus ring that f added to drawable (or drawable itself when it is one), or null. */
    public static FocusRingDrawable c(Drawable drawable) {
        if (drawable instanceof FocusRingDrawable) {
            return (FocusRingDrawable) drawable;
        }
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            for (int i = layers.getNumberOfLayers() - 1; i >= 0; i--) {
                FocusRingDrawable ring = c(layers.getDrawable(i));
                if (ring != null) {
                    return ring;
                }
            }
        }
        return null;
    }
}
