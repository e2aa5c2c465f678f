package unnamed;

import android.view.MenuItem;

/**
 * Maps a framework menu item to the item callers should see (e.g. its wrapper).
 */
public interface MenuItemMapper {
    /**
     * Called for a framework item; callers see the result in its place.
     */
    MenuItem mapItem(MenuItem item);
}
