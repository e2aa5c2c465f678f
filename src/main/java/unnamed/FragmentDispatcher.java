package unnamed;

import android.util.Log;

/**
 * Dispatch state of a fragment host: whether it is active, and the refresh, keyboard,
 * multi-window and split updates still pending.
 */
public class FragmentDispatcher {
    /**
     * All flags start false and are plain fields with no synchronisation. The setters only store
     * the value.
     */
    public boolean active;
    public boolean refreshPending;
    public boolean keyboardSuppressed;
    public boolean multiWindowPending;
    public boolean splitPending;

    /**
     * Whether FragmentManager logging is on at the given level (3 is DEBUG).
     */
    public static boolean isLoggable(int level) {
        // The tag is fixed as "FragmentManager", so this follows that tag's log level.
        return Log.isLoggable("FragmentManager", level);
    }

    public boolean isActive() {
        return this.active;
    }

    public void setRefreshPending(boolean pending) {
        this.refreshPending = pending;
    }

    public void setKeyboardSuppressed(boolean suppressed) {
        this.keyboardSuppressed = suppressed;
    }

    public void setMultiWindowPending(boolean pending) {
        this.multiWindowPending = pending;
    }

    public void setSplitPending(boolean pending) {
        this.splitPending = pending;
    }
}
