/*
 * Keeps a TextInputLayout in step with its EditText after each edit. It refreshes the label,
 * counter and placeholder, and it tracks the edit text's line count so that shrinking text drops
 * the minimum height back to the layout's original value. beforeTextChanged and onTextChanged do
 * nothing, so all the work happens in afterTextChanged.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputWatcher implements TextWatcher {
    public final EditText editText;
    public final TextInputLayout layout;
    /**
     * Line count seen after the last edit; it is seeded at construction, so the first edit
     * compares against the initial text.
     */
    public int lastLineCount;

    public TextInputWatcher(TextInputLayout layout, EditText editText) {
        this.layout = layout;
        this.editText = editText;
        this.lastLineCount = editText.getLineCount();
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        TextInputLayout layout = this.layout;
        // The first flag is false while the layout restores saved state; the second is always
        // false.
        layout.updateLabelState(!layout.restoringSavedState, false);
        if (layout.counterEnabled) {
            layout.updateCounter(editable);
        }
        if (layout.placeholderEnabled) {
            layout.updatePlaceholderText(editable);
        }
        EditText editText = this.editText;
        int lineCount = editText.getLineCount();
        int i = this.lastLineCount;
        if (lineCount != i) {
            // Only a drop in line count resets the minimum height, for example going from 3 lines
            // to 2; growth just records the new count.
            if (lineCount < i) {
                int minimumHeight = editText.getMinimumHeight();
                int i2 = this.layout.originalEditTextMinimumHeight;
                if (minimumHeight != i2) {
                    editText.setMinimumHeight(i2);
                }
            }
            this.lastLineCount = lineCount;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
