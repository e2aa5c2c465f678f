/*
 * Applies each animation frame's value to a held view, as alpha in mode 0 and as uniform scale in
 * any other mode.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final AnimatedViewHolder holder;

    public ViewAnimationUpdater(AnimatedViewHolder viewHolder, int i) {
        this.mode = i;
        this.holder = viewHolder;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.mode;
        AnimatedViewHolder holder = this.holder;
        switch (i) {
            case 0:
                // The animator must produce Float values, as one made with ValueAnimator.ofFloat
                // does; other value types throw ClassCastException.
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                holder.view.setAlpha(floatValue);
                return;
            default:
                float floatValue2 = (Float) valueAnimator.getAnimatedValue();
                View view = holder.view;
                // X and Y get the same value, so the view scales without distortion.
                view.setScaleX(floatValue2);
                view.setScaleY(floatValue2);
                return;
        }
    }
}
