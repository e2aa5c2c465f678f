package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Puts composition snapshots on the editor on the main thread, newest last: a snapshot older
 * than one already shown is skipped.
 */
public final class InputHandler {
    public final InputConnectionFacade facade;
    public final Handler sink = new Handler(Looper.getMainLooper());
    /**
     * Starts at the lowest long, so the first snapshot is shown whatever its token.
     */
    public long lastToken = Long.MIN_VALUE;

    public InputHandler(InputConnectionFacade facade) {
        this.facade = facade;
    }
}
