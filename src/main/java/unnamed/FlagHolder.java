package unnamed;

import android.view.View;

/**
 * Reads a flag of a metadata type (check); as a card's delegate it holds the card view and its
 * background and sets the card's shadow padding.
 */
public final class FlagHolder {
    public Object view;
    public Object background;

    public boolean check(FlagField field, ProtoType type) {
        // Unsigned shift, so offset 31 reads the top bit. For example, flags 0b100 with offset 2
        // give true.
        return ((type.flags >>> field.offset) & 1) != 0;
    }

    public void setPaddingValues(int left, int top, int right, int bottom) {
        ((View) view).setPadding(left, top, right, bottom);
    }
}
