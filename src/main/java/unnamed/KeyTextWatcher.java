package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Writes a key row's edited text back to its item; the row shows the stored "|" separators as
 * spaces, so spaces are stored as "|" again.
 */
public final class KeyTextWatcher implements TextWatcher {
    public final KeyRowHolder holder;
    public final int kind;
    public final KeyItem item;

    public KeyTextWatcher(KeyRowHolder holder, int kind, KeyItem item) {
        this.holder = holder;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable == null ? "" : editable.toString();
        // Trimming comes first, so outer spaces are dropped rather than stored as "|". An inner
        // space, as in "a b", is stored as "a|b". A null editable stores an empty value.
        item.value = text.trim().replace(' ', '|');
    }
}
