package unnamed;

import android.view.View;
import android.widget.EditText;

import com.selritor.loginputandroid.R;

/** Holds the keyboard preview row: a text field to try the keyboard in. */
public final class KeyboardPreviewHolder extends ViewHolderBase {
    public final SettingsRowAdapter adapter;
    public final EditText editText;

    public KeyboardPreviewHolder(SettingsRowAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The lookup runs once per row view; findViewById gives null if the layout lacks
        // et_keyboard_preview.
        this.editText = itemView.findViewById(R.id.et_keyboard_preview);
    }
}
