/*
 * Sets a view's tooltip text through the framework method added in API 26.
 */
package unnamed;

import android.view.View;

/**
 * The framework tooltip of API 26.
 */
public final class TooltipCompatApi26 {
    private TooltipCompatApi26() {
    }

    public static void setTooltipText(View view, CharSequence text) {
        view.setTooltipText(text);
    }
}
