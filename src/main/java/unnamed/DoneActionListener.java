/*
 * Handles the keyboard's done action in a settings text field by hiding the soft keyboard for the
 * fragment's view and dropping the field's focus; other actions pass through unhandled.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.selritor.loginputandroid.ui.tab1.UiSettings;

public final class DoneActionListener implements TextView.OnEditorActionListener {
    public final SettingsRowAdapter fragment;

    public DoneActionListener(SettingsRowAdapter holder) {
        this.fragment = holder;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE; returning false lets the widget apply its default
        // handling.
        if (actionId != 6) {
            return false;
        }
        UiSettings simpleFragment = (UiSettings) this.fragment.items;
        View currentFocus = simpleFragment.getView();
        // If the fragment has no view or no context, the keyboard is left alone, but focus is
        // still cleared and true returned.
        if (currentFocus != null) {
            Context context = simpleFragment.getContext();
            if (context != null) {
                Object systemService = context.getSystemService("input_method");
                systemService.getClass();
                ((InputMethodManager) systemService).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
        textView.clearFocus();
        return true;
    }
}
