/*
 * Handles animation end for a SwipeRefreshLayout, with the action chosen by kind; start and repeat
 * events do nothing. Kind 0 checks the layout's c flag and then either starts H and records B's
 * top, or calls l(). Any other kind puts a new 150 ms RefreshScaleAnimation on the CircleView B.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshAnimationListener implements Animation.AnimationListener {

    public final int kind;

    public final SwipeRefreshLayout refreshLayout;

    public RefreshAnimationListener(SwipeRefreshLayout swipeRefreshLayout, int i) {
        this.kind = i;
        this.refreshLayout = swipeRefreshLayout;
    }

    private final void onStartAnimation(Animation animation) {
    }

    private final void onRepeatAnimation(Animation animation) {
    }

    private final void onEndAnimation(Animation animation) {
    }

    private final void onStopAnimation(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int i = this.kind;
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        switch (i) {
            case 0:
                // When c is set, H gets alpha 255 and is started. The listener b is called only
                // when M is also set, and a null b is skipped. v then takes B's current top.
                if (swipeRefreshLayout.c) {
                    swipeRefreshLayout.H.setAlpha(255);
                    swipeRefreshLayout.H.start();
                    if (swipeRefreshLayout.M) {
                        RefreshListener listener = swipeRefreshLayout.b;
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                    swipeRefreshLayout.v = swipeRefreshLayout.B.getTop();
                } else {
                    swipeRefreshLayout.l();
                }
                break;
            default:
                // The new animation is stored in J before it starts. B's animationListener is
                // cleared and its current animation stopped before J is started on it.
                swipeRefreshLayout.J = new RefreshScaleAnimation(swipeRefreshLayout, 1);
                swipeRefreshLayout.J.setDuration(150L);
                CircleView circleView = swipeRefreshLayout.B;
                circleView.animationListener = null;
                circleView.clearAnimation();
                swipeRefreshLayout.B.startAnimation(swipeRefreshLayout.J);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int i = this.kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int i = this.kind;
    }
}
