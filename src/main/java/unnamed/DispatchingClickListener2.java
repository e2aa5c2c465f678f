/*
 * Click listener that reads its three stored objects according to kind. Kind 0 passes a list item
 * click to the adapter's listener. Any other kind calls a code-table handler with an entry and a
 * row's index.
 */
package unnamed;

import android.view.View;

public final class DispatchingClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchingClickListener2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                ItemViewHolder holder = (ItemViewHolder) obj3;
                ItemAdapter adapter = (ItemAdapter) obj2;
                ListItem item = (ListItem) obj;
                // Ignores the click when the holder reports position -1.
                if (holder.position() != -1) {
                    ((ActivityContext) adapter.listener).onItemClick(item);
                    return;
                }
                return;
            default:
                ((CodeTableHandler) obj3).invoke((CodeTableEntry) obj2, ((CodeRow) obj).index);
                return;
        }
    }
}
