package unnamed;

import android.animation.ValueAnimator;

/**
 * A fade driven by animator: phase 1 while fading in, 2 while shown, 3 while fading out
 * (DelayedTask kind 6 starts the fade out).
 */
public final class ValueAnimatorController {
    public final ValueAnimator animator;
    /**
     * 0 until the fade first starts; 1 to 3 as in the class comment.
     */
    public int phase;

    public ValueAnimatorController(ValueAnimator animator) {
        this.animator = animator;
    }
}
