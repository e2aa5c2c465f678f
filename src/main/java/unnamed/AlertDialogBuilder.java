package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * An AppCompat alert dialog builder whose content can also be filled in through {@link #params};
 * what is set there goes into the dialog when it is created.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {
    public final AlertParams params;

    public AlertDialogBuilder(Context context) {
        super(context);
        this.params = new AlertParams(context);
    }

    @Override
    public AlertDialog create() {
        // This runs just before super.create(), so a non-null field in params replaces the same
        // setting made through the builder's own setters. Null fields leave those settings alone.
        AlertParams p = params;
        if (p.title != null) {
            setTitle(p.title);
        }
        if (p.message != null) {
            setMessage(p.message);
        }
        if (p.view != null) {
            setView(p.view);
        }
        if (p.positiveText != null) {
            setPositiveButton(p.positiveText, p.positiveListener);
        }
        if (p.negativeText != null) {
            setNegativeButton(p.negativeText, p.negativeListener);
        }
        if (p.onDismissListener != null) {
            setOnDismissListener(p.onDismissListener);
        }
        // cancelable is always applied, so its default of true replaces an earlier
        // setCancelable(false) made on the builder.
        setCancelable(p.cancelable);
        return super.create();
    }
}
