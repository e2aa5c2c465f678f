package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/** Shows a popup anchored to a view. */
public final class Helper {
    /**
     * Must be set before show is called.
     */
    public View anchor;
    public final PopupWindow popup;

    public Helper(PopupWindow popup) {
        this.popup = popup;
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    /** Shows the popup below the anchor, moved by the offsets when useOffsets is set. */
    public void show(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        if (useOffsets) {
            // With START gravity the x offset counts from the anchor's start edge.
            popup.showAsDropDown(anchor, xOffset, yOffset, Gravity.START);
        } else {
            popup.showAsDropDown(anchor);
        }
    }
}
