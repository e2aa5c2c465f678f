package unnamed;

import android.content.Context;

/** The basic content of a dialog being built: its context, title and message. */
public class DialogParams {
    public final Context context;
    /**
     * Title and message start null and are set while the dialog is built.
     */
    public CharSequence title;
    public CharSequence message;

    public DialogParams(Context context) {
        this.context = context;
    }
}
