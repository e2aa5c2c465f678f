/*
 * Holds the tint for a text view's compound drawables and pushes it to the view. The tint comes
 * from the AppCompatTextView drawableTint and drawableTintMode attributes or is set by code.
 * loadFromAttributes reads the attributes and then applies them. The setters only store a value,
 * so applyCompoundDrawablesTints must run after them for the change to reach the view.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Keeps a text view's compound-drawable tint (from its attributes or set by code) and applies it
 * to its compound drawables.
 */
public final class TextHelper {
    public final TextView view;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;

    public TextHelper(TextView view) {
        this.view = view;
    }

    /**
     * An absent attribute leaves its field as it was, so a tint set before loading survives. The
     * TypedArray is recycled even when reading throws.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            if (a.hasValue(androidx.appcompat.R.styleable.AppCompatTextView_drawableTint)) {
                tintList = a.getColorStateList(androidx.appcompat.R.styleable.AppCompatTextView_drawableTint);
            }
            if (a.hasValue(androidx.appcompat.R.styleable.AppCompatTextView_drawableTintMode)) {
                tintMode = BackgroundTintHelper.parseTintMode(a.getInt(androidx.appcompat.R.styleable.AppCompatTextView_drawableTintMode, -1));
            }
        } finally {
            a.recycle();
        }
        applyCompoundDrawablesTints();
    }

    public void applyCompoundDrawablesTints() {
        // A null field leaves the view's own tint alone, and a value the view already holds by
        // reference is not set again.
        if (tintList != null && view.getCompoundDrawableTintList() != tintList) {
            view.setCompoundDrawableTintList(tintList);
        }
        if (tintMode != null && view.getCompoundDrawableTintMode() != tintMode) {
            view.setCompoundDrawableTintMode(tintMode);
        }
    }

    public ColorStateList getCompoundDrawableTintList() {
        return tintList;
    }

    public PorterDuff.Mode getCompoundDrawableTintMode() {
        return tintMode;
    }

    public void setCompoundDrawableTintList(ColorStateList tint) {
        tintList = tint;
    }

    public void setCompoundDrawableTintMode(PorterDuff.Mode mode) {
        tintMode = mode;
    }
}
