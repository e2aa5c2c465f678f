package unnamed;

import android.view.View;

/**
 * View binding of a layout with four required child views: {@link #first} is the root, the others
 * follow in the order the layout's owner looks them up. kind tells the layouts apart (3: the custom
 * code-table editor, 5: a cloud record row).
 */
public final class CloudRecordBinding {
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;
    public final int kind;

    /**
     * The view holder uses first as its item view and click target, so first must be the layout
     * root.
     */
    public CloudRecordBinding(View first, View second, View third, View fourth, View fifth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }
}
