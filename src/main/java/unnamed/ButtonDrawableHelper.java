/*
 * Loads a compound button's button drawable, button tint and tint mode from its styled attributes,
 * and later re-tints the button drawable from the fields kept here. loadFromAttributes pushes the
 * attribute values into the view through CompoundButtonCompat. applyButtonTint reads tintList and
 * tintMode only when the matching has-flag is set, so callers set a flag together with its value.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;

/**
 * Keeps a compound button's button-drawable tint and applies it to the button drawable.
 * skipNextApply lets the button's setButtonDrawable tell a call made by applyButtonTint itself.
 */
public final class ButtonDrawableHelper {
    public final CompoundButton view;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTint;
    public boolean hasTintMode;
    public boolean skipNextApply;

    public ButtonDrawableHelper(CompoundButton view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // Style attributes are resolved through defStyleAttr with no default style resource; the
        // finally block recycles the TypedArray even when a read throws.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.CompoundButton, defStyleAttr, 0);
        try {
            // A resource id of 0 means the attribute is absent, so the view keeps its current
            // button drawable.
            int buttonCompat = a.getResourceId(androidx.appcompat.R.styleable.CompoundButton_buttonCompat, 0);
            if (buttonCompat != 0) {
                view.setButtonDrawable(PairFactory.getDrawable(view.getContext(), buttonCompat));
            }
            if (a.hasValue(androidx.appcompat.R.styleable.CompoundButton_buttonTint)) {
                CompoundButtonCompat.setButtonTintList(view, a.getColorStateList(androidx.appcompat.R.styleable.CompoundButton_buttonTint));
            }
            if (a.hasValue(androidx.appcompat.R.styleable.CompoundButton_buttonTintMode)) {
                CompoundButtonCompat.setButtonTintMode(view, BackgroundTintHelper.parseTintMode(a.getInt(androidx.appcompat.R.styleable.CompoundButton_buttonTintMode, -1)));
            }
        } finally {
            a.recycle();
        }
    }

    public void applyButtonTint() {
        Drawable drawable = CompoundButtonCompat.getButtonDrawable(view);
        // With no drawable, or with neither a tint list nor a mode set, the drawable is left
        // untouched.
        if (drawable == null || !(hasTint || hasTintMode)) {
            return;
        }
        // The drawable is wrapped for tinting on all API levels, and mutate keeps the tint from
        // reaching other drawables that share the same constant state.
        Drawable tinted = DrawableCompat.wrap(drawable).mutate();
        if (hasTint) {
            DrawableCompat.setTintList(tinted, tintList);
        }
        if (hasTintMode) {
            DrawableCompat.setTintMode(tinted, tintMode);
        }
        // The view's current state is copied in so a stateful tint shows the right colour at once,
        // not only after the next state change.
        if (tinted.isStateful()) {
            tinted.setState(view.getDrawableState());
        }
        view.setButtonDrawable(tinted);
    }
}
