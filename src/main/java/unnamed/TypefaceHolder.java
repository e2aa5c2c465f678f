package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Holds the typeface of a text view while a font loads: pending until a typeface is accepted.
 */
public final class TypefaceHolder {
    public final TextView view;
    public Typeface typeface;
    /**
     * Starts pending. setTypeface never clears this; only setPending does.
     */
    public boolean pending = true;

    public TypefaceHolder(TextView view) {
        this.view = view;
    }

    /** Takes the typeface and applies it to the view; false when it is null or already set. */
    public boolean setTypeface(Typeface typeface) {
        // This is an identity check: the same instance twice is ignored, and null never clears a
        // typeface already set.
        if (typeface == null || typeface == this.typeface) {
            return false;
        }
        this.typeface = typeface;
        // With no view, the typeface is still kept and true is returned.
        if (view != null) {
            view.setTypeface(typeface);
        }
        return true;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }
}
