package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * Hands an extras text field's text to onTextChanged when the field loses focus; the field then
 * shows the stored text again.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final ColorPickerViewHolder holder;
    public final EditText editText;
    public final Action2 textSource;
    public final ItemListener onTextChanged;

    public FocusChangeListener(ColorPickerViewHolder holder, EditText editText, Action2 textSource, ItemListener onTextChanged) {
        this.holder = holder;
        this.editText = editText;
        this.textSource = textSource;
        this.onTextChanged = onTextChanged;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus does nothing; only losing focus hands the text over.
        if (hasFocus) {
            return;
        }
        onTextChanged.invoke(editText.getText().toString());
        // This runs after onTextChanged, so the field shows what textSource gives once the typed
        // text has been handed over.
        editText.setText((CharSequence) textSource.invoke());
    }
}
