package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Delayed step of the keyboard selection screen. Kind 14 opens the system's keyboard picker so
 * the user can switch to the keyboard just enabled.
 */
public final class FeatureCheckRunnable implements Runnable {
    public final int kind;
    public final Context context;

    public FeatureCheckRunnable(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        // Other kinds do nothing here.
        if (kind == 14) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService may return null, and the picker is then not shown.
            if (imm != null) {
                imm.showInputMethodPicker();
            }
        }
    }
}
