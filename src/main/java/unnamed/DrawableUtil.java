package unnamed;

import android.graphics.drawable.Drawable;

/** Fixes applied to a drawable before it is tinted. */
public final class DrawableUtil {
    private DrawableUtil() {
    }

    /**
     * Makes the drawable safe to tint on its own: it is mutated so a tint does not reach other
     * users of the same drawable state.
     */
    public static void mutateDrawable(Drawable drawable) {
        // Must run before tinting; tinting first would change the shared state too.
        drawable.mutate();
    }
}
