package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * At the end of the bar's width animation: a hidden bar is GONE and the show-all layout goes back
 * to the parent's end edge; a shown bar is fully opaque at its width.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final RelativeLayout layout;
    public final boolean showing;
    public final View showAll;
    public final RelativeLayout.LayoutParams showAllParams;
    public final int targetWidth;

    public AnimatorEndListener(RelativeLayout layout, boolean showing, View showAll, RelativeLayout.LayoutParams showAllParams, int targetWidth) {
        this.layout = layout;
        this.showing = showing;
        this.showAll = showAll;
        this.showAllParams = showAllParams;
        this.targetWidth = targetWidth;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        android.view.ViewGroup.LayoutParams lp = layout.getLayoutParams();
        // The exact target width is set again here, because a cancelled animator also ends and may
        // stop short of it.
        lp.width = targetWidth;
        layout.setLayoutParams(lp);
        if (showing) {
            layout.setAlpha(1.0F);
            return;
        }
        // GONE rather than INVISIBLE, so the hidden bar takes no room in the layout.
        layout.setVisibility(View.GONE);
        if (showAll != null && showAllParams != null) {
            // START_OF is dropped before ALIGN_PARENT_END is added, so show-all no longer anchors
            // to the gone bar and moves to the parent's end edge.
            showAllParams.removeRule(RelativeLayout.START_OF);
            showAllParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            // The params are set again so the layout applies the changed rules.
            showAll.setLayoutParams(showAllParams);
        }
    }
}
