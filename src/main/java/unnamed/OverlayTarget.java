package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The overlay items an animation put on its anchor view (held weakly), to take off when it ends.
 */
public class OverlayTarget {
    public final ArrayList<OverlayItem> items = new ArrayList<>();
    /**
     * Held weakly, so a detached view is not kept alive; get may return null.
     */
    public WeakReference<View> anchor;
}
