/*
 * Popup window for menus whose list view reports clicks and hover changes back to this window,
 * which forwards them to an optional callback. A static initializer looks up PopupWindow's hidden
 * setTouchModal method by reflection.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class MenuPopupWindow extends PopupWindowBase implements FloatingMenuListener {

    /**
     * Stays null on newer releases or when the lookup fails, so it must be checked before it is
     * invoked.
     */
    public static Method setTouchModalMethod;

    public MenuHoverDelegate callback;

    @Override
    public final PopupListView createPopup(Context context, boolean z) {
        // Registers this window as the list's hover listener so item hover events reach
        // onItemHover.
        ListMenuPopup popup = new ListMenuPopup(context, z);
        popup.setHoverListener(this);
        return popup;
    }

    @Override
    public final void onItemClick(MenuBuilder menuItem, MenuItem menuItem2) {
        MenuHoverDelegate callback = MenuPopupWindow.this.callback;
        // With no callback set, clicks and hovers are dropped.
        if (callback != null) {
            callback.onItemClick(menuItem, menuItem2);
        }
    }

    @Override
    public final void onItemHover(MenuBuilder menu, HoverItem menuItem) {
        MenuHoverDelegate callback = MenuPopupWindow.this.callback;
        if (callback != null) {
            callback.onItemHover(menu, menuItem);
        }
    }

    public MenuPopupWindow(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    // The hidden setTouchModal method is only looked up on API 28 and below.
    static {
        try {
            if (Build.VERSION.SDK_INT <= 28) {
                setTouchModalMethod = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            }
        } catch (NoSuchMethodException e) {
            // A missing method only logs, so class initialization does not fail on it.
            Log.i("MenuPopupWindow", "Could not find method setTouchModal() on PopupWindow. Oh well.");
        }
    }
}
