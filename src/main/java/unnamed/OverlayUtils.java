package unnamed;

import android.view.View;

/**
 * Overlay helpers.
 */
public final class OverlayUtils {
    private OverlayUtils() {}

    /** The view the target's overlay items are drawn on, or null when it has none or it is gone. */
    public static View getAnchorView(OverlayTarget target) {
        return target.anchor != null ? target.anchor.get() : null;
    }
}
