package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Something drawn in a view's overlay while an animation runs.
 */
public abstract class OverlayItem extends Drawable {
}
