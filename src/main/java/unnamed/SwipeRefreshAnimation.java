/*
 * Animation for a SwipeRefreshLayout whose mode chooses what each frame changes. It moves the
 * layout's animation progress forward or backward, moves the target while shrinking the progress
 * drawable's scale, or calls the layout's k.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {

    public final int mode;
    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimation(SwipeRefreshLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        switch (this.mode) {
            case 0:
                this.layout.setAnimationProgress(f);
                break;
            case 1:
                // Mode 1 runs the progress backward, from 1 at the start to 0 at the end.
                this.layout.setAnimationProgress(1.0f - f);
                break;
            case 2: {
                SwipeRefreshLayout swipeRefreshLayout = this.layout;
                int i = swipeRefreshLayout.F;
                int abs = i - Math.abs(swipeRefreshLayout.E);
                SwipeRefreshLayout swipeRefreshLayout2 = this.layout;
                int i2 = swipeRefreshLayout2.D;
                // Moves from D toward F minus |E| by fraction f, then subtracts B's current top to
                // get a relative offset. With D=0, F=100, E=-20 and f=0.5 the goal is 40, so a top
                // of 10 gives an offset of 30.
                int i3 = (i2 + ((int) (((float) (abs - i2)) * f))) - swipeRefreshLayout2.B.getTop();
                SwipeRefreshLayout swipeRefreshLayout3 = this.layout;
                swipeRefreshLayout3.setTargetOffsetTopAndBottom(i3);
                ProgressDrawable progressDrawable = swipeRefreshLayout3.H;
                float scale = 1.0f - f;
                ProgressDrawableState state = progressDrawable.state;
                if (scale != state.scale) {
                    state.scale = scale;
                }
                progressDrawable.invalidateSelf();
                break;
            }
            default:
                this.layout.k(f);
                break;
        }
    }
}
