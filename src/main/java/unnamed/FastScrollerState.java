package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The state of a list's fast-scroll bars: whether each bar is needed, where its thumb is centred
 * and how long it is, and whether the bars are shown.
 */
public final class FastScrollerState {
    public static final int STATE_HIDDEN = 0;
    public static final int STATE_VISIBLE = 1;

    /** The smallest view size (px) that gets a bar. */
    public final int minimumRange;
    /** The list the bars belong to. */
    public final RecyclerView list;
    /** The list's current width and height. */
    public int width;
    public int height;
    /** Whether the vertical and the horizontal bar are needed. */
    public boolean verticalNeeded;
    public boolean horizontalNeeded;
    /** Vertical thumb: centre and length. */
    public int verticalThumbCentre;
    public int verticalThumbLength;
    /** Horizontal thumb: centre and length. */
    public int horizontalThumbCentre;
    public int horizontalThumbLength;
    /** STATE_HIDDEN or STATE_VISIBLE. */
    public int state;

    public FastScrollerState(RecyclerView list, int minimumRange) {
        this.list = list;
        this.minimumRange = minimumRange;
        this.width = list.getWidth();
        // May be 0 before the first layout. The listener below keeps the size current.
        this.height = list.getHeight();
        // The bars follow the list's size.
        list.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            this.width = view.getWidth();
            this.height = view.getHeight();
        });
    }

    /** Shows or hides the bars and redraws the list. */
    public void setState(int state) {
        this.state = state;
        // Invalidated so the next draw shows or hides the bars.
        this.list.invalidate();
    }
}
