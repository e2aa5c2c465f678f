package unnamed;

import android.content.DialogInterface;

/** Tells a dismiss listener its dialog went away (DelayedTask kind 3). */
public final class DialogDismisser {
    /**
     * Both are kept so the listener can later be called with this very dialog.
     */
    public final DialogInterface.OnDismissListener listener;
    public final DialogInterface dialog;

    public DialogDismisser(DialogInterface.OnDismissListener listener, DialogInterface dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }
}
