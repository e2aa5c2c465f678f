package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * What an end icon of a text field does: its drawable, description and click, and how it follows
 * the field's text; the layout redraws the icon on {@link #refreshIconState()}.
 */
public abstract class BaseEndIconDelegate {
    /**
     * Set once. Every redraw goes through this layout's refreshEndIconState.
     */
    public final EndIconLayout layout;

    public BaseEndIconDelegate(EndIconLayout layout) {
        this.layout = layout;
    }

    public abstract void refresh();

    public abstract int getIconContentDescription();

    public abstract int getIconRes();

    public abstract View.OnClickListener getClickListener();

    public abstract boolean isEndIconVisible();

    public abstract boolean isPasswordVisible();

    public abstract void setEditText(EditText editText);

    public abstract void hidePasswordIfNeeded();

    public abstract void hidePassword();

    /** Asks the layout to redraw the icon for the current state. */
    public final void refreshIconState() {
        layout.refreshEndIconState();
    }

    /** Redraws the icon after a click changed what it stands for. */
    public final void updateIcon() {
        // Has the same effect as refreshIconState.
        refreshIconState();
    }
}
