package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The "done" action of an extras text field: the text is handed to onTextChanged, the keyboard is
 * hidden and the field loses focus; the field then shows the stored text again.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final ColorPickerViewHolder holder;
    public final EditText editText;
    public final Action2 textSource;
    public final ItemListener onTextChanged;
    public final ColorPickerAdapter adapter;

    public EditorActionListener(ColorPickerViewHolder holder, EditText editText, Action2 textSource,
            ItemListener onTextChanged, ColorPickerAdapter adapter) {
        this.holder = holder;
        this.editText = editText;
        this.textSource = textSource;
        this.onTextChanged = onTextChanged;
        this.adapter = adapter;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE; other actions keep their default handling.
        if (actionId != 6) {
            return false;
        }
        // The text is handed on before the field is cleared and refilled, so the value passed is
        // the typed one.
        onTextChanged.invoke(editText.getText().toString());
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; then the keyboard is left as it is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        editText.clearFocus();
        // Shows the stored value, which may differ from the typed text if onTextChanged rejected
        // or changed it.
        editText.setText((CharSequence) textSource.invoke());
        // Consumes the action, so the default done handling does not run as well.
        return true;
    }
}
