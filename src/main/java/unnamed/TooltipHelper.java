package unnamed;

import android.view.View;
import android.widget.Toast;

/**
 * The tooltip of a view before API 26: a long click shows the text briefly. hoverHelper is the
 * helper whose view the pointer is over, longClickHelper the one whose tooltip is showing.
 */
public final class TooltipHelper {
    public static TooltipHelper hoverHelper;
    public static TooltipHelper longClickHelper;

    public final View view;
    public final CharSequence text;
    private Toast toast;

    public TooltipHelper(View view, CharSequence text) {
        this.view = view;
        this.text = text;
        // Returning true consumes the long click, so no other long-click action runs.
        view.setOnLongClickListener(v -> {
            show();
            return true;
        });
        view.setLongClickable(true);
    }

    public static void setCurrent(TooltipHelper helper) {
        // Sets only the hover slot; longClickHelper is set by show.
        hoverHelper = helper;
    }

    private void show() {
        // Only one tooltip shows at a time: the previous helper's toast is cancelled first.
        if (longClickHelper != null && longClickHelper != this) {
            longClickHelper.hide();
        }
        toast = Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT);
        toast.show();
        longClickHelper = this;
    }

    public void hide() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        // Clears the shared slot only while it still points here, not at a newer helper.
        if (longClickHelper == this) {
            longClickHelper = null;
        }
    }
}
