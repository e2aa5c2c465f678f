/*
 * Holds a view's background tint list and mode and pushes them onto the view. loadFromAttributes
 * reads both from the ViewBackgroundHelper styled attributes and then applies them. The two
 * setters store and apply a value at once. The onSetBackground methods reapply the stored values
 * after the background changes, because the fields, not the view, are the source kept here.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

/**
 * Keeps a view's background tint (list and mode), set from its attributes or by code, applied to
 * whatever background the view has.
 */
public final class BackgroundTintHelper {
    public final View view;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;

    public BackgroundTintHelper(View view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.ViewBackgroundHelper, defStyleAttr, 0);
        // The finally block recycles the TypedArray even when reading a value throws.
        try {
            if (a.hasValue(androidx.appcompat.R.styleable.ViewBackgroundHelper_backgroundTint)) {
                tintList = a.getColorStateList(androidx.appcompat.R.styleable.ViewBackgroundHelper_backgroundTint);
            }
            if (a.hasValue(androidx.appcompat.R.styleable.ViewBackgroundHelper_backgroundTintMode)) {
                // A value not in parseTintMode's table sets the mode to null, which the apply step
                // then skips; 14, for example, gives MULTIPLY.
                tintMode = parseTintMode(a.getInt(androidx.appcompat.R.styleable.ViewBackgroundHelper_backgroundTintMode, -1));
            }
        } finally {
            a.recycle();
        }
        applySupportBackgroundTint();
    }

    public void applySupportBackgroundTint() {
        // A stored value is pushed only when it is non-null and the view holds a different object,
        // compared by reference, so a helper with no value leaves the view's tint alone.
        if (tintList != null && view.getBackgroundTintList() != tintList) {
            view.setBackgroundTintList(tintList);
        }
        if (tintMode != null && view.getBackgroundTintMode() != tintMode) {
            view.setBackgroundTintMode(tintMode);
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        return tintList;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return tintMode;
    }

    /** A background set as a drawable keeps the tint set by code. */
    public void onSetBackgroundDrawable() {
        applySupportBackgroundTint();
    }

    public void onSetBackgroundResource(int resId) {
        applySupportBackgroundTint();
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        // Keeping the value in the field lets a later background change put it back through
        // applySupportBackgroundTint.
        tintList = tint;
        view.setBackgroundTintList(tint);
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        tintMode = mode;
        view.setBackgroundTintMode(mode);
    }

    /** The tint mode of an attribute value (3 src_over, 5 src_in, 9 src_atop, 14 multiply, 15 screen, 16 add). */
    public static PorterDuff.Mode parseTintMode(int value) {
        // Any other value, such as 1 or -1, gives null, meaning that no mode is set.
        switch (value) {
            case 3: return PorterDuff.Mode.SRC_OVER;
            case 5: return PorterDuff.Mode.SRC_IN;
            case 9: return PorterDuff.Mode.SRC_ATOP;
            case 14: return PorterDuff.Mode.MULTIPLY;
            case 15: return PorterDuff.Mode.SCREEN;
            case 16: return PorterDuff.Mode.ADD;
            default: return null;
        }
    }
}
