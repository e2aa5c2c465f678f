package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsDispatcher {
    /**
     * Returns whatever the view's own dispatch returns. The view must not be null.
     */
    public static WindowInsets dispatchWindowInsets(final View node, final WindowInsets windowInsets) {
        // reading the field makes sure InsetsCompat is initialized
        int ignored = InsetsCompat.marker;
        return node.dispatchApplyWindowInsets(windowInsets);
    }
}
