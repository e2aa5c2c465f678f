/*
 * Keeps a RelativeLayout's width and alpha in step across one animator run.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/** Sets the bar's width to the animated value and fades it in (showing) or out (hiding) with it. */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RelativeLayout layout;
    public final ValueAnimator animator;
    public final boolean showing;

    public AnimationUpdateListener(RelativeLayout layout, ValueAnimator animator, boolean showing) {
        this.layout = layout;
        this.animator = animator;
        this.showing = showing;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        // The width must come from an int-valued animator, because any other value type fails this
        // cast.
        lp.width = (Integer) animation.getAnimatedValue();
        // Setting the params back makes the layout measure and lay out again with the new width.
        layout.setLayoutParams(lp);
        float fraction = animation.getAnimatedFraction();
        // A fraction of 0.25 gives alpha 0.25 when showing and 0.75 when hiding.
        layout.setAlpha(showing ? fraction : 1.0F - fraction);
    }
}
