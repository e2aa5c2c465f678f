package unnamed;

import android.view.View;

/** View binding of item_prefix_edit: the row, its delete button and its key and value fields. */
public final class PrefixRowBinding {
    /**
     * root is the row view that PrefixRowHolder hands to ViewHolderBase.
     */
    public final View root;
    public final View deleteButton;
    public final View keyEdit;
    public final View valueEdit;
    /**
     * kind is stored as given; nothing in this class reads it.
     */
    public final int kind;

    public PrefixRowBinding(View root, View deleteButton, View keyEdit, View valueEdit, int kind) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.keyEdit = keyEdit;
        this.valueEdit = valueEdit;
        this.kind = kind;
    }
}
