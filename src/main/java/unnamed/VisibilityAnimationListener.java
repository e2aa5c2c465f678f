/*
 * Animation listener tied to one level of a KeyboardLayout: at the start it sets the list's alpha
 * to 0, and at the end it makes the container invisible. Both steps run only while holder.level
 * still equals the position given at construction, so an animation that outlives a level change
 * leaves the views alone. Repeats are ignored.
 */
package unnamed;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class VisibilityAnimationListener implements Animation.AnimationListener {
    public final KeyboardLayout holder;
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    /**
     * Level this animation belongs to, compared with holder.level on each callback.
     */
    public final int position;

    public VisibilityAnimationListener(int position, KeyboardLayout holder, RecyclerView recyclerView, FrameLayout container) {
        this.position = position;
        this.holder = holder;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        if (this.position != this.holder.level) {
            return;
        }
        // 4 is View.INVISIBLE, which hides the container while it keeps its layout space.
        this.container.setVisibility(4);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        if (this.position != this.holder.level) {
            return;
        }
        this.recyclerView.setAlpha(0.0f);
    }
}
