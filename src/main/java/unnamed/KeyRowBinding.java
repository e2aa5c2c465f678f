package unnamed;

import android.view.View;

/** View binding of item_shuangpin_sheng_yun_row: the row, its value field and its key label. */
public final class KeyRowBinding {
    public final View root;
    public final View input;
    public final View label;
    public final int kind;

    /**
     * Takes views that are already inflated; the binding only groups them.
     */
    public KeyRowBinding(View root, View input, View label, int kind) {
        this.root = root;
        this.input = input;
        this.label = label;
        this.kind = kind;
    }
}
