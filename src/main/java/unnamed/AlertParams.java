/*
 * Holds the buttons, content view, dismiss listener and cancelable flag that
 * AlertDialogBuilder.create copies onto the dialog. Null fields are skipped there, and cancelable
 * starts true.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** Everything an {@link AlertDialogBuilder} puts into the dialog it creates. */
public class AlertParams extends DialogParams {
    public View view;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public boolean cancelable = true;
    public DialogInterface.OnDismissListener onDismissListener;

    public AlertParams(Context context) {
        super(context);
    }
}
