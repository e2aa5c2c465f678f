/*
 * Pairs a kind code with an untyped target, and on each frame the kind picks both the cast and the
 * call.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

/** Animator updates applied to a target; kind 4: the int value is the drawable's alpha. */
public final class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 4:
                ((Drawable) target).setAlpha(((Number) animation.getAnimatedValue()).intValue());
                return;
            default:
                // Other kinds fail on the first frame, not when the listener is built.
                throw new IllegalStateException("no update kind " + kind);
        }
    }
}
