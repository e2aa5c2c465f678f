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
    public final int a;
    /** The list the bars belong to. */
    public final RecyclerView s;
    /** The list's current width and height. */
    public int q;
    public int r;
    /** Whether the vertical and the horizontal bar are needed. */
    public boolean t;
    public boolean u;
    /** Vertical thumb: centre and length. */
    public int l;
    public int k;
    /** Horizontal thumb: centre and length. */
    public int o;
    public int n;
    /** STATE_HIDDEN or STATE_VISIBLE. */
    public int v;

    public FastScrollerState(RecyclerView list, int minimumRange) {
        this.s = list;
        this.a = minimumRange;
        this.q = list.getWidth();
        this.r = list.getHeight();
        // The bars follow the list's size.
        list.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            this.q = view.getWidth();
            this.r = view.getHeight();
        });
    }

    /** Shows or hides the bars and redraws the list. */
    public void j(int state) {
        this.v = state;
        this.s.invalidate();
    }
}
