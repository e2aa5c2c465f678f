package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Scrolls the candidate bar. */
public final class LayoutHelper {
    public final RecyclerView recycler;

    public LayoutHelper(RecyclerView recycler) {
        this.recycler = recycler;
    }

    /**
     * Scrolls so the item at position comes first; a negative position means the first item.
     * direction is kept for callers that pass one and does not change the target.
     */
    public void scrollTo(int position, int direction) {
        RecyclerView.LayoutManager manager = recycler.getLayoutManager();
        // A negative position is clamped to 0, so -1 scrolls to the first item.
        int target = Math.max(0, position);
        // Offset 0 puts the target at the start edge, whereas scrollToPosition only brings it into
        // view.
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(target, 0);
        } else {
            recycler.scrollToPosition(target);
        }
    }
}
