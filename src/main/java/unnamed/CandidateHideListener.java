/*
 * Decides, once the grid's hide animation ends, whether that hide still counts. The owner's level
 * is read against the one captured at creation. Only on a match does it detach the grid, bring the
 * keyboard content and candidate bar back to full opacity, and run the owner's follow-up.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * When the full candidate grid's shrink animation ends, the grid is removed and the keyboard shown
 * again, unless a later hide or show (a newer level) took over.
 */
public final class CandidateHideListener implements Animation.AnimationListener {
    public final int level;
    public final KeyboardLayout owner;
    public final ViewGroup parent;
    public final View grid;
    public final FrameLayout content;
    public final RecyclerView candidates;

    public CandidateHideListener(int level, KeyboardLayout owner, ViewGroup parent, View grid, FrameLayout content, RecyclerView candidates) {
        this.level = level;
        this.owner = owner;
        this.parent = parent;
        this.grid = grid;
        this.content = content;
        this.candidates = candidates;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // If a later hide or show has bumped owner.level (say from 3 to 4), this end belongs to a
        // superseded transition. It must not remove a grid or reset views the newer one controls.
        if (owner.level != level) {
            return;
        }
        // With no parent there is nothing to detach the grid from, but the views are still
        // restored.
        if (parent != null) {
            parent.removeView(grid);
        }
        content.setVisibility(View.VISIBLE);
        // Both alphas go back to 1, so the restored views are fully opaque whatever alpha they had
        // while animating.
        content.setAlpha(1.0F);
        candidates.setAlpha(1.0F);
        // owner.extra runs only after the views are restored; null or anything not a Runnable is
        // ignored.
        Object done = owner.extra;
        if (done instanceof Runnable) {
            ((Runnable) done).run();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
