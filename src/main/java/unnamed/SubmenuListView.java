/*
 * List view for menu items that reports the hovered item to a MenuItemHoverListener. It maps the
 * left and right arrow keys to opening a submenu or closing the menu. Which key does which follows
 * the layout direction. Both handlers unwrap a HeaderViewListAdapter to reach the MenuAdapter
 * underneath.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.MenuItemHoverListener;

public final class SubmenuListView extends NestedScrollHost {

    /**
     * The item under the pointer at the last hover event, kept so that exit and enter are sent
     * only when it changes.
     */
    public MenuItemImpl hoveredItem;

    public MenuItemHoverListener hoverListener;

    public final int openSubmenuKeyCode;

    public final int closeSubmenuKeyCode;

    public SubmenuListView(Context context, boolean z) {
        super(context, z);
        // Key code 21 is DPAD_LEFT and 22 is DPAD_RIGHT. In a right-to-left layout (direction 1),
        // left opens submenus and right closes; otherwise it is the reverse.
        if (1 == context.getResources().getConfiguration().getLayoutDirection()) {
            this.openSubmenuKeyCode = 21;
            this.closeSubmenuKeyCode = 22;
            return;
        }
        this.openSubmenuKeyCode = 22;
        this.closeSubmenuKeyCode = 21;
    }

    @Override
    public final boolean onHoverEvent(MotionEvent event) {
        MenuAdapter menuAdapter;
        // Without a listener, the hover event only goes to super.
        if (this.hoverListener != null) {
            ListAdapter listAdapter = getAdapter();
            int headers = 0;
            // List positions count header rows, so the headers are subtracted before indexing the
            // wrapped adapter: with 2 headers, position 3 is menu item 1.
            if (listAdapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter adapter = (HeaderViewListAdapter) listAdapter;
                int headersCount = adapter.getHeadersCount();
                menuAdapter = (MenuAdapter) adapter.getWrappedAdapter();
                headers = headersCount;
            } else {
                menuAdapter = (MenuAdapter) listAdapter;
            }
            MenuItemImpl item = null;
            // Action 10 is ACTION_HOVER_EXIT. Leaving the view keeps item null, so the previous
            // item gets an exit.
            if (event.getAction() != 10) {
                int pointed = pointToPosition((int) event.getX(), (int) event.getY());
                if (pointed != -1) {
                    int index = pointed - headers;
                    // A point outside any row (-1), or on a header or footer row, gives no item.
                    if (index >= 0 && index < menuAdapter.getCount()) {
                        item = menuAdapter.getItem(index);
                    }
                }
            }
            MenuItemImpl previous = this.hoveredItem;
            // The exit for the old item is sent before the enter for the new one. Nothing is sent
            // while the pointer stays on the same item.
            if (previous != item) {
                MenuBuilder menu = menuAdapter.menuBuilder;
                if (previous != null) {
                    this.hoverListener.onItemHoverExit(menu, previous);
                }
                this.hoveredItem = item;
                if (item != null) {
                    this.hoverListener.onItemHoverEnter(menu, item);
                }
            }
        }
        return super.onHoverEvent(event);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        ListMenuItemView selectedView = (ListMenuItemView) getSelectedView();
        // The open key is consumed whenever a row is selected, but only an enabled item with a
        // submenu is clicked.
        if (selectedView != null && keyCode == this.openSubmenuKeyCode) {
            if (selectedView.isEnabled() && selectedView.getItemData().hasSubMenu()) {
                performItemClick(selectedView, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        }
        if (selectedView != null && keyCode == this.closeSubmenuKeyCode) {
            // The close key clears the selection and closes the menu with closeAllMenus set to
            // false.
            setSelection(-1);
            ListAdapter listAdapter = getAdapter();
            MenuAdapter adapter = listAdapter instanceof HeaderViewListAdapter ? (MenuAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter() : (MenuAdapter) listAdapter;
            adapter.menuBuilder.close(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setHoverListener(MenuItemHoverListener hoverListener) {
        this.hoverListener = hoverListener;
    }
}
