package unnamed;

import android.view.View;

// Measurements along one axis of a layout manager: orientation 0 is horizontal,
// any other value is vertical.
public final class OrientationHelper {
    public final int orientation;
    /**
     * Its n, o and the J/H/I/K values supply the sizes this class reads per axis.
     */
    public final androidx.recyclerview.widget.a layoutManager;

    public OrientationHelper(androidx.recyclerview.widget.a layoutManager, int orientation) {
        this.orientation = orientation;
        this.layoutManager = layoutManager;
    }

    /**
     * Returns the decorated end edge of the view plus its right or bottom margin.
     */
    public int getDecoratedEnd(View child) {
        switch (orientation) {
            case 0: { // Horizontal orientation
                androidx.recyclerview.widget.RecyclerView.LayoutParams params = (androidx.recyclerview.widget.RecyclerView.LayoutParams) child.getLayoutParams();
                // The margin is added after the decorated edge, so the result covers all the space
                // the child takes.
                return androidx.recyclerview.widget.a.E(child) + params.rightMargin;
            }
            default: { // Vertical orientation
                androidx.recyclerview.widget.RecyclerView.LayoutParams params = (androidx.recyclerview.widget.RecyclerView.LayoutParams) child.getLayoutParams();
                return androidx.recyclerview.widget.a.z(child) + params.bottomMargin;
            }
        }
    }

    /**
     * Returns the decorated start edge of the view minus its left or top margin.
     */
    public int getDecoratedStart(View child) {
        switch (orientation) {
            case 0: { // Horizontal orientation
                androidx.recyclerview.widget.RecyclerView.LayoutParams params = (androidx.recyclerview.widget.RecyclerView.LayoutParams) child.getLayoutParams();
                // The margin is subtracted, so the start includes the child's leading margin.
                return androidx.recyclerview.widget.a.B(child) - params.leftMargin;
            }
            default: { // Vertical orientation
                androidx.recyclerview.widget.RecyclerView.LayoutParams params = (androidx.recyclerview.widget.RecyclerView.LayoutParams) child.getLayoutParams();
                return androidx.recyclerview.widget.a.F(child) - params.topMargin;
            }
        }
    }

    /**
     * Returns the layout manager's n minus J() when horizontal, o minus H() when vertical.
     */
    public int getTotalSpace() {
        switch (orientation) {
            case 0: { // Horizontal orientation
                // For example, n 1080 and J() 48 give 1032.
                return this.layoutManager.n - this.layoutManager.J();
            }
            default: { // Vertical orientation
                // The vertical case is the same as horizontal, using o and H(). For example, o
                // 1920 and H() 100 give 1820.
                return this.layoutManager.o - this.layoutManager.H();
            }
        }
    }

    /**
     * Returns the layout manager's I() when horizontal, K() when vertical.
     */
    public int getEndAfterPadding() {
        switch (orientation) {
            case 0: { // Horizontal orientation
                return this.layoutManager.I();
            }
            default: { // Vertical orientation
                return this.layoutManager.K();
            }
        }
    }
}
