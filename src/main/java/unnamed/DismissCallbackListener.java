/*
 * Adapts a dialog dismiss listener: each dismissal passes the stored callback and the dialog to
 * PaidFeatureGuard.handleDismiss.
 */
package unnamed;

import android.content.DialogInterface;

import com.selritor.loginputandroid.util.PaidFeatureGuard;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final Action2 callback;
    public DismissCallbackListener(Action2 callback) { this.callback = callback; }

    @Override public void onDismiss(DialogInterface d) {
        PaidFeatureGuard.handleDismiss(callback, d);
    }
}
