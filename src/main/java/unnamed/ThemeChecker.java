package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ThemeUtils;

/**
 * Checks that a view's context has an AppCompat theme, which the tinted views read their
 * attributes from.
 */
public final class ThemeChecker {
    private ThemeChecker() {}

    public static void checkTheme(View view, Context context) {
        // AppCompat decides what happens when the context's theme is not an AppCompat one.
        ThemeUtils.checkAppCompatTheme(view, context);
    }
}
