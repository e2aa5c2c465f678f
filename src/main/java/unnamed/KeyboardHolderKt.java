package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

/** Helpers of KeyboardHolder: candidate list set-up, the floating keyboard's place, tear-down. */
public final class KeyboardHolderKt {
    private KeyboardHolderKt() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** A horizontal candidate list on the holder's bar adapter and shared view pool. */
    public static void setupCandidateList(KeyboardHolder holder, RecyclerView recycler) {
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Item animations are off, so changed candidates are drawn at once.
        recycler.setItemAnimator(null);
        // Every list set up here shares the holder's view pool and adapter.
        recycler.setRecycledViewPool(holder.candidateCache);
        recycler.setAdapter(holder.candidateAdapter);
    }

    /** Places the floating keyboard at (x, y) in its host, kept inside the host. */
    public static void applyFloatingPosition(KeyboardHolder holder, int x, int y) {
        View floating = holder.floatingLayout;
        if (floating == null) {
            return;
        }
        // The maximum is 0 when the floating view is larger than its host, which pins it to the
        // left or top edge.
        int maxX = Math.max(0, holder.floatingHost.getWidth() - floating.getWidth());
        int maxY = Math.max(0, holder.floatingHost.getHeight() - floating.getHeight());
        // Before the host is laid out (width 0), only the lower bound applies. Example: host 1080,
        // floating 800 and x 500 give 280.
        int px = holder.floatingHost.getWidth() > 0 ? Math.max(0, Math.min(x, maxX)) : Math.max(0, x);
        int py = holder.floatingHost.getHeight() > 0 ? Math.max(0, Math.min(y, maxY)) : Math.max(0, y);
        ViewGroup.LayoutParams lp = floating.getLayoutParams();
        // Layout params of any other type are replaced by fresh wrap-content FrameLayout params.
        FrameLayout.LayoutParams flp = lp instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) lp
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flp.leftMargin = px;
        flp.topMargin = py;
        floating.setLayoutParams(flp);
        // The clamped position is stored, not the requested one.
        holder.layoutMetrics.floatingX = px;
        holder.layoutMetrics.floatingY = py;
    }

    /** Puts the floating keyboard into its host (once), shown only in floating mode. */
    public static void attachFloating(KeyboardHolder holder) {
        View floating = holder.floatingLayout;
        if (floating == null) {
            return;
        }
        // The view is added only when it has no parent, so repeated calls never add it twice.
        if (floating.getParent() == null) {
            holder.floatingHost.addView(floating);
        }
        floating.setVisibility(holder.floatingMode ? View.VISIBLE : View.GONE);
    }

    /** Closes the holder's popups and takes the floating keyboard out of its host. */
    public static void tearDown(KeyboardHolder holder) {
        // Each popup is dismissed only while showing, so tear-down can run more than once.
        if (holder.candidatePopup.isShowing()) {
            holder.candidatePopup.dismiss();
        }
        if (holder.tooltipPopup.isShowing()) {
            holder.tooltipPopup.dismiss();
        }
        View floating = holder.floatingLayout;
        if (floating != null && floating.getParent() instanceof ViewGroup) {
            ((ViewGroup) floating.getParent()).removeView(floating);
        }
    }
}
