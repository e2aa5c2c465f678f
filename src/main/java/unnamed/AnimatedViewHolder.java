package unnamed;

import android.view.View;

/**
 * Holds the view that ViewAnimationUpdater fades or scales.
 */
public class AnimatedViewHolder {
    /**
     * The view whose alpha or scale the updater changes; fixed at construction.
     */
    public final View view;

    public AnimatedViewHolder(View view) {
        this.view = view;
    }
}
