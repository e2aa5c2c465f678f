package unnamed;

import android.view.KeyEvent;

/**
 * Something that dispatches key events and can still run its plain dispatch when its own one is
 * overridden.
 */
public interface KeyEventHost {
    /**
     * Runs the plain dispatch, bypassing the override, and returns whether the event was handled.
     */
    boolean dispatchKeyEventSuper(KeyEvent event);
}
