/*
 * Click handler for a settings choice dialog whose writes go through PaidFeatureGuard. A which of
 * 3 restores the check mark at itemIndex and keeps the dialog open. Any other which first asks the
 * guard, then writes the matching config value, calls applySelection on the settings screen and
 * dismisses.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

import android.content.DialogInterface;
import android.widget.AbsListView;

import com.selritor.loginputandroid.ime.ConfigManager;
import com.selritor.loginputandroid.ui.tab1.FunctionSettings;
import com.selritor.loginputandroid.util.PaidFeatureGuard;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    /**
     * Position that is re-checked in the dialog list when which is 3.
     */
    public final int itemIndex;
    public final FunctionSettings settings;

    public SettingsClickListener(int i, FunctionSettings functionSettings) {
        this.itemIndex = i;
        this.settings = functionSettings;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Leaves the dialog open and resets the list to itemIndex; nothing happens if the dialog
        // is not an AlertDialog or has no list view.
        if (i == 3) {
            AlertDialog alertDialogImpl = dialogInterface instanceof AlertDialog ? (AlertDialog) dialogInterface : null;
            if (alertDialogImpl != null) {
                AbsListView listView = alertDialogImpl.getListView();
                if (listView != null) {
                    listView.setItemChecked(this.itemIndex, true);
                    return;
                }
                return;
            }
            return;
        }
        PaidFeatureGuard paidFeatureGuard = PaidFeatureGuard.INSTANCE;
        FunctionSettings functionSettings = this.settings;
        // When guardOrPrompt returns false, nothing is written and the dialog is only dismissed.
        if (paidFeatureGuard.guardOrPrompt(functionSettings, new GuardPromptAction(1, functionSettings))) {
            // A which of 0 clears the s2T flag through a property reference to ConfigManager.
            // Other values go to ConfigEditAction with which as its first argument, so a which of
            // 2 builds ConfigEditAction(2, 0).
            if (i == 0) {
                ConfigManager configManager = ConfigHolder.current();
                ConfigManager configManager2 = ConfigHolder.current();
                configManager.setConfig(new MutablePropertyReference0Impl(configManager2, ConfigManager.class, "s2T", "getS2T()Z", 0), Boolean.FALSE);
            } else {
                ConfigHolder.current().edit(new ConfigEditAction(i, 0));
            }
            // Runs after the config write, so the screen reads the new value.
            functionSettings.applySelection();
            dialogInterface.dismiss();
            return;
        }
        dialogInterface.dismiss();
    }
}
