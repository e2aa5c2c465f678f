package unnamed;

import android.util.Log;

/**
 * Ends a code-table import that stopped early: tells the done listener (if any) that it did not
 * finish. The code says where it stopped (0: no file, 1: unreadable, 2: unusable content).
 */
public final class DoneCallbackRunnable implements Runnable {
    public final ItemListener listener;
    public final int code;

    public DoneCallbackRunnable(ItemListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public final void run() {
        Log.d("CodeTableImporter", "Import stopped, code " + code);
        // The listener is optional and gets only false; the stop code reaches only the log.
        if (listener != null) {
            listener.invoke(Boolean.FALSE);
        }
    }
}
