/*
 * Forwards typeface results to a TypefaceHolder reached through target.target. setLimit applies
 * the typeface given at construction, and applyTypeface applies the one it receives, ignoring its
 * boolean. Either clears the holder's pending flag only when setTypeface returns true, and setting
 * suppressCallback makes both calls no-ops.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCallback extends AppUtils {
    public final Typeface typeface;
    public final ListUpdateCallback target;
    /**
     * Once true, later callbacks leave the holder untouched.
     */
    public boolean suppressCallback;

    public TypefaceCallback(ListUpdateCallback listUpdateCallback, Typeface typeface) {
        this.typeface = typeface;
        this.target = listUpdateCallback;
    }

    @Override // unnamed.AppUtils
    public final void setLimit(int i) {
        if (this.suppressCallback) {
            return;
        }
        // The cast throws ClassCastException if target.target holds another type.
        TypefaceHolder typefaceHolder = (TypefaceHolder) this.target.target;
        if (typefaceHolder.setTypeface(this.typeface)) {
            typefaceHolder.setPending(false);
        }
    }

    @Override // unnamed.AppUtils
    public final void applyTypeface(Typeface typeface, boolean z) {
        if (this.suppressCallback) {
            return;
        }
        TypefaceHolder typefaceHolder = (TypefaceHolder) this.target.target;
        if (typefaceHolder.setTypeface(typeface)) {
            typefaceHolder.setPending(false);
        }
    }
}
