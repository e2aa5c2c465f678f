package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.Window;
import android.widget.PopupMenu;

/**
 * Rebuilds the panel menu of a window from its callback (DelayedTask kind 17): createMenu gives
 * the menu to fill.
 */
public final class MenuHost {
    public final Window.Callback callback;
    public final Context context;
    public Menu menu;

    public MenuHost(Context context, Window.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public Menu createMenu() {
        // Built once and then reused, so later calls fill the same menu; only the popup's menu is
        // kept, and the popup is never shown here.
        if (menu == null) {
            menu = new PopupMenu(context, null).getMenu();
        }
        return menu;
    }
}
