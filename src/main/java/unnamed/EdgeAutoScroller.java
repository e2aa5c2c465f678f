package unnamed;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a list while a dragged item (holder) is held past its edge: DelayedTask kind 9 runs one
 * step per frame, speedX/speedY being the drag offset of the item from positionX/positionY.
 */
public final class EdgeAutoScroller {
    public final ScrollDeltaCalculator calculator;
    public RecyclerView recyclerView;
    public ViewHolderBase holder;
    /**
     * Starts at Long.MIN_VALUE, below any real time value.
     */
    public long lastScrollTime = Long.MIN_VALUE;
    public Rect tempRect;
    public float positionX;
    public float positionY;
    public float speedX;
    public float speedY;
    /**
     * One runnable is reused for every frame, so each post refers to the same task.
     */
    public final Runnable scrollRunnable = new DelayedTask(9, this);

    public EdgeAutoScroller(ScrollDeltaCalculator calculator) {
        this.calculator = calculator;
    }

    public void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** The held item moved with the scroll: its start position follows the list. */
    public void onHolderScrolled(ViewHolderBase holder) {
        // A holder with no item view keeps the last start position.
        if (holder.itemView != null) {
            positionX = holder.itemView.getLeft();
            positionY = holder.itemView.getTop();
        }
    }
}
