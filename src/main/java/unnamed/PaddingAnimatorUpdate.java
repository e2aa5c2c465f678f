/*
 * Interpolates a view's left and right padding on each animator frame and keeps its top and bottom
 * padding unchanged.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Moves a view's left and right padding from their start values to their targets as the animation runs (0..1). */
public final class PaddingAnimatorUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final int fromLeft;
    public final int toLeft;
    public final int fromRight;
    public final int toRight;
    public final View view;

    public PaddingAnimatorUpdate(int fromLeft, int toLeft, int fromRight, int toRight, View view) {
        this.fromLeft = fromLeft;
        this.toLeft = toLeft;
        this.fromRight = fromRight;
        this.toRight = toRight;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Needs an animator that produces Float values, or this cast fails.
        float f = (Float) animation.getAnimatedValue();
        // A linear step cast to int, which truncates toward zero. From 0 to 20, a fraction of 0.5
        // gives 10 and 0.33 gives 6 (6.6 cut down).
        int left = (int) (fromLeft + (toLeft - fromLeft) * f);
        int right = (int) (fromRight + (toRight - fromRight) * f);
        view.setPadding(left, view.getPaddingTop(), right, view.getPaddingBottom());
    }
}
