/*
 * Adapts a MenuItem.OnActionExpandListener so it receives mapped items: each expand or collapse
 * callback first passes the platform MenuItem through the MenuItemMapper's mapItem, then hands the
 * result to the wrapped delegate and returns the delegate's answer unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItem.OnActionExpandListener delegate;
    public final MenuItemMapper wrapper;

    public ActionExpandListenerWrapper(MenuItemMapper menuItemMapper, MenuItem.OnActionExpandListener onActionExpandListener) {
        this.wrapper = menuItemMapper;
        this.delegate = onActionExpandListener;
    }

    @Override // android.view.MenuItem.OnActionExpandListener
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        // The delegate only ever sees what mapItem returns, never the raw item.
        MenuItem mappedItem = this.wrapper.mapItem(menuItem);
        return this.delegate.onMenuItemActionCollapse(mappedItem);
    }

    @Override // android.view.MenuItem.OnActionExpandListener
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        MenuItem mappedItem = this.wrapper.mapItem(menuItem);
        return this.delegate.onMenuItemActionExpand(mappedItem);
    }
}
