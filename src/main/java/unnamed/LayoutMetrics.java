/*
 * Keeps the floating keyboard's x and y in memory and in a private SharedPreferences file. They
 * are loaded at construction, so after a restart the keyboard is placed at the saved position.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Sizes and the floating keyboard's position (kept in preferences across restarts). */
public final class LayoutMetrics {
    public static final String PREFS = "keyboard_layout_metrics";
    public final Context context;
    public int floatingX;
    public int floatingY;

    public LayoutMetrics(Context context) {
        this.context = context;
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A position that was never saved reads as 0, 0.
        this.floatingX = prefs.getInt("floating_x", 0);
        this.floatingY = prefs.getInt("floating_y", 0);
    }

    public void saveFloatingPosition(int x, int y) {
        floatingX = x;
        floatingY = y;
        // apply writes to disk asynchronously. The fields are set first, so readers see the new
        // position at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt("floating_x", x).putInt("floating_y", y).apply();
    }
}
