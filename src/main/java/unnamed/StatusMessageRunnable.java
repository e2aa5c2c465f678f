package unnamed;

import android.util.Log;
import android.widget.TextView;

import com.selritor.loginputandroid.R;

/**
 * Shows why a code-table import stopped on the editor's status line. Codes 0 and 1: too many
 * malformed lines (assist / main table); 7: the text could not be read; 8: too few lines.
 */
public final class StatusMessageRunnable implements Runnable {
    public final EditorViews views;
    public final int code;

    public StatusMessageRunnable(EditorViews views, int code) {
        this.views = views;
        this.code = code;
    }

    @Override
    public final void run() {
        int resId;
        switch (code) {
            case 7:
                resId = R.string.msg_failed_read_file;
                break;
            case 8:
                resId = R.string.msg_table_too_short;
                break;
            // Codes 0 and 1, and any code not listed, share the bad-lines message.
            default:
                resId = R.string.msg_table_bad_lines;
                break;
        }
        TextView view = views.messageView;
        // With no message view, the failure is only logged, not shown.
        if (view == null) {
            Log.e("CodeTableImporter", "Import failed, status " + code);
            return;
        }
        // Resolved through the view's context, so the text follows that context's locale.
        views.showError(view.getContext().getString(resId));
    }
}
