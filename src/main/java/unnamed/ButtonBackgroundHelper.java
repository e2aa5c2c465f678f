/*
 * Builds and maintains a MaterialButton's background as a RippleDrawable. Its content is an
 * InsetDrawable around a two-layer LayerDrawable: a surface-stroke shape underneath and the main
 * filled shape on top, with a third shape as the ripple mask. The public fields hold the styling
 * inputs. updateBackground turns them into a new drawable tree, while updateShape and updateStroke
 * push later changes into the existing layers, which they reach through getLayer. updatePadding
 * changes the insets and shifts the button's content padding by the same amounts. Until
 * updateBackground has run, getLayer returns null and the two update methods change nothing.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonAccess;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.focus.FocusRingDrawable;
import com.selritor.loginputandroid.R;

import java.lang.ref.WeakReference;

public final class ButtonBackgroundHelper {
    /**
     * Optional appearance applied after shapeAppearanceModel to every shape built or updated here;
     * null leaves the model's shape as it is.
     */
    public ShapeAppearance shapeAppearance;

    /**
     * When set, it is copied onto the main shape in updateBackground so that shape reports its
     * state changes to it.
     */
    public ActionHandler stateListener;
    public final MaterialButton button;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int strokeWidth;
    public int cornerRadius;
    public PorterDuff.Mode tintMode;
    public ColorTransform shapeAppearanceModel;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public ColorStateList tintList;
    public MaterialShapeDrawable backgroundShape;
    public boolean shouldDrawBorder;
    /**
     * When true, the surface layer's stroke takes the theme's colorSurface; otherwise the stroke
     * color is 0, which is fully transparent.
     */
    public boolean useSurfaceColor = false;

    /**
     * Root of the drawable tree. It is replaced on every updateBackground call, and getLayer
     * navigates it.
     */
    public RippleDrawable rippleDrawable;
    public int elevation;
    /**
     * updatePadding rebuilds the background only while this is false.
     */
    public boolean isInitialized = false;
    public boolean usesCompatPadding = false;
    public boolean isBackgroundEnabled = true;

    public ButtonBackgroundHelper(MaterialButton button, ColorTransform shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    // Layer 0 is the surface-colored stroke layer, layer 1 the main background
    public final MaterialShapeDrawable getLayer(boolean surface) {
        RippleDrawable ripple = this.rippleDrawable;
        // A null ripple, or one with no layers, means updateBackground has not run yet; callers
        // treat null as nothing to update.
        if (ripple == null || ripple.getNumberOfLayers() <= 0) {
            return null;
        }
        // Unwraps the tree built in updateBackground: ripple layer 0 is the InsetDrawable, whose
        // child is the LayerDrawable. surface=true picks index 0, false picks index 1.
        return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!surface ? 1 : 0);
    }

    public final void updatePadding(int left, int top, int right, int bottom) {
        int paddingStart = button.getPaddingStart();
        int paddingTop = button.getPaddingTop();
        int paddingEnd = button.getPaddingEnd();
        int paddingBottom = button.getPaddingBottom();
        int oldLeft = this.insetLeft;
        int oldTop = this.insetTop;
        int oldRight = this.insetRight;
        int oldBottom = this.insetBottom;
        this.insetLeft = left;
        this.insetTop = top;
        this.insetRight = right;
        this.insetBottom = bottom;
        // Rebuilds the background so the new InsetDrawable uses the new insets; this is skipped
        // once isInitialized is set.
        if (!this.isInitialized) {
            updateBackground();
        }
        // Adds each inset's change to the matching padding so the content keeps its distance from
        // the drawn background. For example, paddingStart 20 with insetLeft going from 4 to 6
        // gives 22. Left and right are applied as start and end.
        button.setPaddingRelative(paddingStart + left - oldLeft, paddingTop + top - oldTop, paddingEnd + right - oldRight, paddingBottom + bottom - oldBottom);
    }

    public final void updateBackground() {
        MaterialShapeDrawable mainShape = new MaterialShapeDrawable(this.shapeAppearanceModel);
        ShapeAppearance mainAppearance = this.shapeAppearance;
        if (mainAppearance != null) {
            mainShape.setShapeAppearance(mainAppearance);
        }
        ActionHandler actionHandler = this.stateListener;
        if (actionHandler != null) {
            mainShape.stateListener = actionHandler;
        }
        Context context = this.button.getContext();
        mainShape.initializeElevationOverlay(context);
        mainShape.setTintList(this.tintList);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            mainShape.setTintMode(mode);
        }
        float mainRadius = this.cornerRadius;
        ColorStateList colorStateList = this.strokeColor;
        mainShape.setCornerSize(mainRadius);
        mainShape.setStrokeColor(colorStateList);
        MaterialShapeDrawable surfaceShape = new MaterialShapeDrawable(this.shapeAppearanceModel);
        ShapeAppearance surfaceAppearance = this.shapeAppearance;
        if (surfaceAppearance != null) {
            surfaceShape.setShapeAppearance(surfaceAppearance);
        }
        // Tint 0 makes the surface shape's fill transparent, so only its stroke shows beneath the
        // main shape.
        surfaceShape.setTint(0);
        float surfaceRadius = this.cornerRadius;
        int color = this.useSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : 0;
        surfaceShape.setCornerSize(surfaceRadius);
        surfaceShape.setStrokeColor(ColorStateList.valueOf(color));
        MaterialShapeDrawable maskShape = new MaterialShapeDrawable(this.shapeAppearanceModel);
        // The mask shape is kept in backgroundShape as well as being handed to the RippleDrawable
        // below.
        this.backgroundShape = maskShape;
        ShapeAppearance maskAppearance = this.shapeAppearance;
        if (maskAppearance != null) {
            maskShape.setShapeAppearance(maskAppearance);
        }
        // -1 is opaque white; the mask only has to cover the shape fully so the ripple is clipped
        // to it.
        this.backgroundShape.setTint(-1);
        ColorStateList sanitize = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
        // Array order sets drawing order: the surface stroke is drawn first at index 0 and the
        // main shape on top at index 1, matching getLayer.
        Drawable[] drawables = {surfaceShape, mainShape};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        int left = this.insetLeft;
        int top = this.insetTop;
        int right = this.insetRight;
        int bottom = this.insetBottom;
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, left, top, right, bottom);
        MaterialShapeDrawable mask = this.backgroundShape;
        RippleDrawable ripple = new RippleDrawable(sanitize, insetDrawable, mask);
        this.rippleDrawable = ripple;
        FocusRingDrawable.f(context, ripple, null);
        // Once installed, getLayer resolves against this new tree, so the steps below reach the
        // fresh layers.
        MaterialButtonAccess.setInternalBackground(this.button, this.rippleDrawable);
        // The new main layer gets the elevation and the button's current drawable state, so it
        // matches the button at once instead of after the next state change.
        MaterialShapeDrawable layer = getLayer(false);
        if (layer != null) {
            layer.setElevation(this.elevation);
            layer.setState(this.button.getDrawableState());
        }
        // If the button's background yields a FocusRingDrawable, it receives only a weak reference
        // to the main layer, so it does not keep that layer alive after a later rebuild replaces
        // it.
        FocusRingDrawable focusRing = FocusRingDrawable.c(this.button.getBackground());
        if (focusRing != null) {
            focusRing.p = new WeakReference<>(layer);
        }
    }

    public final void updateShape() {
        MaterialShapeDrawable layer = getLayer(false);
        if (layer != null) {
            // Re-applies the model and then the optional appearance, in the same order as
            // updateBackground, so shapeAppearance wins where both set something.
            layer.applyShapeAppearanceModel(this.shapeAppearanceModel);
            ShapeAppearance layerAppearance = this.shapeAppearance;
            if (layerAppearance != null) {
                layer.setShapeAppearance(layerAppearance);
            }
        }
        MaterialShapeDrawable surfaceLayer = getLayer(true);
        if (surfaceLayer != null) {
            surfaceLayer.applyShapeAppearanceModel(this.shapeAppearanceModel);
            ShapeAppearance surfaceAppearance = this.shapeAppearance;
            if (surfaceAppearance != null) {
                surfaceLayer.setShapeAppearance(surfaceAppearance);
            }
        }
        RippleDrawable ripple = this.rippleDrawable;
        ShapeDrawableBase shapeDrawableBase = null;
        // The mask is looked up by android.R.id.mask. A missing ripple, or a mask that is not a
        // ShapeDrawableBase, leaves the mask untouched.
        Drawable findDrawableByLayerId = ripple != null ? ripple.findDrawableByLayerId(android.R.id.mask) : null;
        if (findDrawableByLayerId instanceof ShapeDrawableBase) {
            shapeDrawableBase = (ShapeDrawableBase) findDrawableByLayerId;
        }
        if (shapeDrawableBase != null) {
            if (shapeDrawableBase instanceof MaterialShapeDrawable) {
                MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) shapeDrawableBase;
                materialShapeDrawable.applyShapeAppearanceModel(this.shapeAppearanceModel);
                ShapeAppearance maskAppearance = this.shapeAppearance;
                if (maskAppearance != null) {
                    materialShapeDrawable.setShapeAppearance(maskAppearance);
                    return;
                }
                return;
            }
            // A mask that is a ShapeDrawableBase but not a MaterialShapeDrawable gets a copy of
            // the model rather than the shared instance.
            shapeDrawableBase.setShapeAppearanceModel(this.shapeAppearanceModel.copy());
        }
    }

    public final void updateStroke() {
        MaterialShapeDrawable layer = getLayer(false);
        MaterialShapeDrawable surfaceLayer = getLayer(true);
        // Both layers are refreshed only when the main layer exists. Corner radius and stroke
        // colors come from the current field values.
        if (layer != null) {
            float mainRadius = this.cornerRadius;
            ColorStateList colorStateList = this.strokeColor;
            layer.setCornerSize(mainRadius);
            layer.setStrokeColor(colorStateList);
            if (surfaceLayer != null) {
                float surfaceRadius = this.cornerRadius;
                // Follows the same surface stroke rule as updateBackground: colorSurface when
                // useSurfaceColor is set, otherwise transparent.
                int color = this.useSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : 0;
                surfaceLayer.setCornerSize(surfaceRadius);
                surfaceLayer.setStrokeColor(ColorStateList.valueOf(color));
            }
        }
    }
}
