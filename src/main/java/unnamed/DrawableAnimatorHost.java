package unnamed;

import android.graphics.drawable.Drawable;

/** A drawable that animates while running (DelayedTask kind 4 starts it). */
public interface DrawableAnimatorHost {
    /**
     * true starts the animation and false stops it.
     */
    void setRunning(boolean running);

    void invalidateSelf();
}
