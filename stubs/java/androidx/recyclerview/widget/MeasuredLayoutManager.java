// Our own bridge, not library code: it sits in RecyclerView's package only to reach the layout manager's
// package-private measure hook.
package androidx.recyclerview.widget;

import android.view.View;

/**
 * A layout manager as its orientation helper (unnamed.OrientationHelper) measures it: the width
 * and height it was last measured at, the padding per axis, the end edges inside the padding, and
 * the decorated edges of a child that take the item decorations' insets in.
 */
public abstract class MeasuredLayoutManager extends RecyclerView.LayoutManager {
    public int measuredWidth;
    public int measuredHeight;

    @Override
    void setMeasureSpecs(int widthSpec, int heightSpec) {
        super.setMeasureSpecs(widthSpec, heightSpec);
        measuredWidth = getWidth();
        measuredHeight = getHeight();
    }

    @Override
    void setExactMeasureSpecsFrom(RecyclerView recyclerView) {
        super.setExactMeasureSpecsFrom(recyclerView);
        measuredWidth = getWidth();
        measuredHeight = getHeight();
    }

    public int getHorizontalPadding() {
        return getPaddingLeft() + getPaddingRight();
    }

    public int getVerticalPadding() {
        return getPaddingTop() + getPaddingBottom();
    }

    public int getRightAfterPadding() {
        return measuredWidth - getPaddingRight();
    }

    public int getBottomAfterPadding() {
        return measuredHeight - getPaddingBottom();
    }

    public static int decoratedLeftOf(View child) {
        return child.getLeft() - ((RecyclerView.LayoutParams) child.getLayoutParams()).mDecorInsets.left;
    }

    public static int decoratedTopOf(View child) {
        return child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).mDecorInsets.top;
    }

    public static int decoratedRightOf(View child) {
        return child.getRight() + ((RecyclerView.LayoutParams) child.getLayoutParams()).mDecorInsets.right;
    }

    public static int decoratedBottomOf(View child) {
        return child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).mDecorInsets.bottom;
    }
}
