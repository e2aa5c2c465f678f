package unnamed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintInfo;

/** Applies a TintInfo to a drawable as a colour filter. */
public final class DrawableTints {
    private DrawableTints() {
    }

    /**
     * With a tint list or mode set, the drawable gets the list's colour for the state (SRC_IN when
     * no mode is set); with neither, any colour filter is cleared.
     */
    public static void applyTint(Drawable drawable, TintInfo tint, int[] state) {
        if (tint.mHasTintList || tint.mHasTintMode) {
            // A mode set without a list falls back to nothing; SRC_IN is used only when a list is
            // set without a mode.
            PorterDuff.Mode mode = tint.mHasTintMode && tint.mTintMode != null ? tint.mTintMode : PorterDuff.Mode.SRC_IN;
            if (tint.mHasTintList && tint.mTintList != null) {
                // A state the list does not cover gives TRANSPARENT, which under SRC_IN hides the
                // drawable.
                int color = tint.mTintList.getColorForState(state, Color.TRANSPARENT);
                drawable.setColorFilter(new PorterDuffColorFilter(color, mode));
            } else {
                // A mode alone has no colour to apply, so any filter is cleared.
                drawable.clearColorFilter();
            }
        } else {
            drawable.clearColorFilter();
        }
    }
}
