/*
 * Runnable that does one edit on the service's current input connection, chosen by kind, and logs
 * instead of throwing when there is no connection or the call fails.
 */
package unnamed;

import android.util.Log;
import android.view.inputmethod.InputConnection;

/**
 * Editor work on the current input connection: kind 0 deletes count characters before the
 * cursor, kind 1 performs the editor action count (an IME_ACTION_* value).
 */
public final class FacadeAction implements Runnable {
    public final InputConnectionFacade facade;
    public final int count;
    public final int kind;

    public FacadeAction(InputConnectionFacade facade, int count, int kind) {
        this.facade = facade;
        this.count = count;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The operation text is built first so the skip warning and the failure log name the same
        // call, e.g. kind 0 with count 3 gives "deleteSurroundingText(3, 0)".
        String op = kind == 0 ? "deleteSurroundingText(" + count + ", 0)" : "performEditorAction(" + count + ")";
        InputConnection connection = facade.service.getCurrentInputConnection();
        if (connection == null) {
            Log.w("InputConnectionFacade", op + " skipped: currentInputConnection is null");
            return;
        }
        try {
            if (kind == 0) {
                connection.deleteSurroundingText(count, 0);
            } else {
                connection.performEditorAction(count);
            }
        } catch (Throwable e) {
            Log.e("InputConnectionFacade", op + " failed", e);
        }
    }
}
