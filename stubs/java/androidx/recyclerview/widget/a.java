// Our own bridge, not library code: it sits in RecyclerView's package only to reach the layout manager's
// package-private measure hook.
package androidx.recyclerview.widget;

import android.view.View;

/**
 * A layout manager as its orientation helper (unnamed.OrientationHelper) measures it: the width n
 * and height o it was last measured at, the padding per axis (J horizontal, H vertical), the end
 * edges inside the padding (I horizontal, K vertical), and the decorated edges of a child (B left,
 * F top, E right, z bottom) that take the item decorations' insets in.
 */
public abstract class a extends RecyclerView.LayoutManager {
    public int n;
    public int o;

    @Override
    void setMeasureSpecs(int widthSpec, int heightSpec) {
        super.setMeasureSpecs(widthSpec, heightSpec);
        n = getWidth();
        o = getHeight();
    }

    @Override
    void setExactMeasureSpecsFrom(RecyclerView recyclerView) {
        super.setExactMeasureSpecsFrom(recyclerView);
        n = getWidth();
        o = getHeight();
    }

    public int J() {
        return getPaddingLeft() + getPaddingRight();
    }

    public int H() {
        return getPaddingTop() + getPaddingBottom();
    }

    public int I() {
        return n - getPaddingRight();
    }

    public int K() {
        return o - getPaddingBottom();
    }

    public static int B(View child) {
        return child.getLeft() - ((RecyclerView.LayoutParams) child.getLayoutParams()).mDecorInsets.left;
    }

    public static int F(View child) {
        return child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).mDecorInsets.top;
    }

    public static int E(View child) {
        return child.getRight() + ((RecyclerView.LayoutParams) child.getLayoutParams()).mDecorInsets.right;
    }

    public static int z(View child) {
        return child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).mDecorInsets.bottom;
    }
}
