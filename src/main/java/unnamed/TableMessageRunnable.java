package unnamed;

import android.util.Log;
import android.widget.TextView;

import com.selritor.loginputandroid.R;

/** Shows a message about the table file [name] on the editor's status line; kind 1: file not found. */
public final class TableMessageRunnable implements Runnable {
    public final EditorViews views;
    public final int kind;
    public final String name;

    public TableMessageRunnable(EditorViews views, int kind, String name) {
        this.views = views;
        this.kind = kind;
        this.name = name;
    }

    @Override
    public final void run() {
        TextView view = views.messageView;
        // Without a message view, the error goes only to the log.
        if (view == null) {
            Log.e("CodeTableImporter", "Table file not found: " + name);
            return;
        }
        // The file name fills the message's placeholder.
        views.showError(view.getContext().getString(R.string.msg_table_file_missing, name));
    }
}
