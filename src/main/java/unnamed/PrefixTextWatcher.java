/*
 * Listens to one text field of a prefix row and copies the text into the row's item after each
 * edit, so the item keeps the field's latest text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Writes a prefix row's edited text back to its item: field 0 is the prefix, 1 the value. */
public final class PrefixTextWatcher implements TextWatcher {
    public final PrefixRowHolder holder;
    public final PrefixEditItem item;
    public final int field;

    public PrefixTextWatcher(PrefixRowHolder holder, PrefixEditItem item, int field) {
        this.holder = holder;
        this.item = item;
        this.field = field;
    }

    /**
     * Only the finished text is used, so the two earlier callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A null Editable is stored as an empty string, not as null.
        String text = editable == null ? "" : editable.toString();
        // Any field number other than 0 writes the value.
        if (field == 0) {
            item.prefix = text;
        } else {
            item.value = text;
        }
    }
}
