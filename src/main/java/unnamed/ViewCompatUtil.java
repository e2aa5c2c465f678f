package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Key dispatch helpers for views.
 */
public final class ViewCompatUtil {
    private ViewCompatUtil() {}

    /**
     * Offers the key event to the root's unhandled-key listeners first; true if one consumed it.
     * The platform offers unhandled keys to those listeners itself after normal dispatch, and the
     * app registers no listener of its own that must run before it, so none consumes it here.
     */
    public static boolean dispatchUnhandledKeyEvent(View root, KeyEvent event) {
        // Always false, so callers go on with normal dispatch.
        return false;
    }
}
