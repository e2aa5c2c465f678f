/*
 * Shows one progress message on an editor presenter, the message picked by the step number given
 * at construction. The context is used only to look up the string resource when run executes.
 */
package unnamed;

import android.content.Context;

import com.selritor.loginputandroid.R;

public final class ProgressMessageRunnable implements Runnable {
    public final int step;
    public final EditorViews presenter;
    public final Context context;

    public ProgressMessageRunnable(EditorViews presenter, Context context, int step) {
        this.step = step;
        this.presenter = presenter;
        this.context = context;
    }


    @Override
    public final void run() {
        int i = this.step;
        Context context = this.context;
        EditorViews presenter = this.presenter;
        // Steps 2 and 3 show the same building message. Any step outside 0 to 3, negative ones
        // included, shows the index-creation message.
        switch (i) {
            case 0:
                String string = context.getString(R.string.msg_processing_assist_map);
                // Throws NullPointerException if the lookup yields null, so showMessage is never
                // handed null.
                string.getClass();
                presenter.showMessage(string);
                return;
            case 1:
                String string2 = context.getString(R.string.msg_building_tablecode_db);
                string2.getClass();
                presenter.showMessage(string2);
                return;
            case 2:
                String string3 = context.getString(R.string.msg_building_codetable_db);
                string3.getClass();
                presenter.showMessage(string3);
                return;
            case 3:
                String string4 = context.getString(R.string.msg_building_codetable_db);
                string4.getClass();
                presenter.showMessage(string4);
                return;
            default:
                String string5 = context.getString(R.string.msg_creating_indexes);
                string5.getClass();
                presenter.showMessage(string5);
                return;
        }
    }
}
