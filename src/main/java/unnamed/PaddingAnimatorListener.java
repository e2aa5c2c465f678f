/*
 * Adapts a Runnable to an animator listener so the action runs when the animation ends. The other
 * callbacks keep the adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Runs action once the padding animation has ended. */
public final class PaddingAnimatorListener extends AnimatorListenerAdapter {
    public final Runnable action;

    public PaddingAnimatorListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        action.run();
    }
}
