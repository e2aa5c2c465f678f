/*
 * Callbacks for a floating menu's content changes and item selections.
 */
package unnamed;

import android.view.MenuItem;

public interface FloatingMenuListener {
    void onMenuChanged(FloatingMenu menu, MenuContent content);

    void onMenuItemSelected(FloatingMenu menu, MenuItem menuItem);
}
