package unnamed;

import android.view.View;

// Measurements along one axis of a layout manager: orientation 0 is horizontal,
// any other value is vertical.
public final class OrientationHelper {
    public final int orientation;
    /**
     * Its measured width and height and its padding and end edges supply the sizes this class
     * reads per axis.
     */
    public final androidx.recyclerview.widget.MeasuredLayoutManager layoutManager;

    public OrientationHelper(androidx.recyclerview.widget.MeasuredLayoutManager layoutManager, int orientation) {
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
                return androidx.recyclerview.widget.MeasuredLayoutManager.decoratedRightOf(child) + params.rightMargin;
            }
            default: { // Vertical orientation
                androidx.recyclerview.widget.RecyclerView.LayoutParams params = (androidx.recyclerview.widget.RecyclerView.LayoutParams) child.getLayoutParams();
                return androidx.recyclerview.widget.MeasuredLayoutManager.decoratedBottomOf(child) + params.bottomMargin;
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
                return androidx.recyclerview.widget.MeasuredLayoutManager.decoratedLeftOf(child) - params.leftMargin;
            }
            default: { // Vertical orientation
                androidx.recyclerview.widget.RecyclerView.LayoutParams params = (androidx.recyclerview.widget.RecyclerView.LayoutParams) child.getLayoutParams();
                return androidx.recyclerview.widget.MeasuredLayoutManager.decoratedTopOf(child) - params.topMargin;
            }
        }
    }

    /**
     * Returns the layout manager's measuredWidth minus getHorizontalPadding() when horizontal,
     * measuredHeight minus getVerticalPadding() when vertical.
     */
    public int getTotalSpace() {
        switch (orientation) {
            case 0: { // Horizontal orientation
                // For example, measuredWidth 1080 and getHorizontalPadding() 48 give 1032.
                return this.layoutManager.measuredWidth - this.layoutManager.getHorizontalPadding();
            }
            default: { // Vertical orientation
                // The vertical case is the same as horizontal, using measuredHeight and getVerticalPadding().
                // For example, measuredHeight 1920 and getVerticalPadding() 100 give 1820.
                return this.layoutManager.measuredHeight - this.layoutManager.getVerticalPadding();
            }
        }
    }

    /**
     * Returns the layout manager's getRightAfterPadding() when horizontal, getBottomAfterPadding()
     * when vertical.
     */
    public int getEndAfterPadding() {
        switch (orientation) {
            case 0: { // Horizontal orientation
                return this.layoutManager.getRightAfterPadding();
            }
            default: { // Vertical orientation
                return this.layoutManager.getBottomAfterPadding();
            }
        }
    }
}
