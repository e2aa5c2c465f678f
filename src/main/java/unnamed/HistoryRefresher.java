/*
 * Listener that rebuilds the clipboard history rows whenever an event arrives; the event object
 * itself is ignored. Rows are always populated on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

/** Rebuilds the clipboard history panel's rows when the history changes (on the main thread). */
public final class HistoryRefresher implements SessionListener {
    public final ToolPanelFactory factory;
    public final QuickToolsState state;
    public final UtilityOverlay overlay;
    public final LinearLayout list;

    public HistoryRefresher(ToolPanelFactory factory, QuickToolsState state, UtilityOverlay overlay, LinearLayout list) {
        this.factory = factory;
        this.state = state;
        this.overlay = overlay;
        this.list = list;
    }

    @Override
    public void accept(Object event) {
        // When already on the main thread, the rows are rebuilt at once, inside accept.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToolPanelFactory.populateHistory(list, state, overlay);
        } else {
            // From any other thread, a new Handler posts the rebuild to the main looper, so it
            // runs later, after accept has returned.
            new Handler(Looper.getMainLooper()).post(() -> ToolPanelFactory.populateHistory(list, state, overlay));
        }
    }
}
