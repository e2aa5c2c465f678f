package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.selritor.loginputandroid.MainActivity;
import com.selritor.loginputandroid.ui.KeyboardSelectionActivity;

/**
 * The buttons of the keyboard selection screen. Kind 0 opens the system's keyboard settings and
 * has the screen check on return whether the keyboard was enabled; kind 1 goes on to the main
 * screen.
 */
public final class KeyboardSelectionButtonListener implements View.OnClickListener {
    public final KeyboardSelectionActivity activity;
    public final int kind;

    public KeyboardSelectionButtonListener(KeyboardSelectionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // Set before leaving, so the screen checks the enable state on its return.
            activity.pendingEnableCheck = true;
            activity.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
            return;
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes the selection screen, so going back does not reach it again.
        activity.finish();
    }
}
