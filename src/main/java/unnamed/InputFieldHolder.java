package unnamed;

import android.widget.EditText;

/**
 * A text field with a clear button: the button empties {@link #editText}, then
 * {@link #afterClear()} lets the owner update what depends on the text.
 */
public abstract class InputFieldHolder {
    public EditText editText;

    /**
     * Called after the text is emptied, so it reads an empty field.
     */
    public abstract void afterClear();
}
