package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.selritor.loginputandroid.R;
import com.selritor.loginputandroid.ime.ConfigManager;
import com.selritor.loginputandroid.ui.tab2.BootButtonSettings;
import com.selritor.loginputandroid.util.PaidFeatureGuard;

import java.io.File;

/**
 * The item menu of one boot-button file (named action, without ".plist") on the boot-button page:
 * "use" makes it the active file, "delete" removes it; the list is shown again after either.
 */
public final class BootButtonMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * The name of the file without ".plist"; both branches add the extension back.
     */
    public final BootButtonSettings fragment;
    public final String action;

    public BootButtonMenuListener(BootButtonSettings fragment, String action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        // Both handled branches fall through to a reload, so the selected mark moves after "use"
        // and the row goes after "delete".
        if (id == R.id.boot_button_item_use) {
            ConfigManager config = ConfigHolder.current();
            // A paid setting: a refused write shows the paywall and changes nothing.
            if (!config.setConfig(new ConfigPropertyRef(0, 0, ConfigManager.class, config, "bootButtonName",
                    "getBootButtonName()Ljava/lang/String;"), action + ".plist")) {
                PaidFeatureGuard.INSTANCE.guardOrPrompt(fragment, null);
            }
        } else if (id == R.id.boot_button_item_delete) {
            // The result of delete is not checked; the reload shows whether the file is gone.
            new File(new File(fragment.requireContext().getFilesDir(), "BootButtons"), action + ".plist").delete();
        } else {
            // Other items are not handled here and cause no reload.
            return false;
        }
        fragment.reloadItems();
        return true;
    }
}
