/*
 * Handles a choice in a settings select dialog: which indexes the row's options, and a guarded
 * choice must first pass PaidFeatureGuard.
 */
package unnamed;

import android.content.DialogInterface;

import com.selritor.loginputandroid.ui.settings.catalog.CatalogRowBinder;
import com.selritor.loginputandroid.ui.settings.catalog.SettingsRow;
import com.selritor.loginputandroid.ui.tab2.InputModeSettings;
import com.selritor.loginputandroid.util.PaidFeatureGuard;

public final class SettingsSelectClickListener implements DialogInterface.OnClickListener {
  public final boolean guarded;
  public final InputModeSettings settings;
  public final SettingsRow.Select select;

  public SettingsSelectClickListener(SettingsRow.Select select, boolean guarded, InputModeSettings settings) {
    this.select = select;
    this.guarded = guarded;
    this.settings = settings;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int selectedIndex = which;
    SettingsRow.Select row = select;
    SettingsRow.Select.Option option = row.getOptions().get(selectedIndex);
    boolean guarded = this.guarded;
    InputModeSettings settings = this.settings;
    // When guarded and guardOrPrompt returns false, the dialog closes without writing; the action
    // passed carries settings and the code 2.
    if (guarded && !PaidFeatureGuard.INSTANCE.guardOrPrompt(settings, new InputModeSettingsAction(settings, 2))) {
      dialog.dismiss();
      return;
    }
    CatalogRowBinder binder = settings.rowBinder;
    // refresh() runs whether or not a binder exists or writeSelect succeeds, so every accepted
    // choice reloads the settings.
    if (binder != null && binder.writeSelect(row, option.getValue())) {
      settings.refresh();
    } else {
      settings.refresh();
    }
    dialog.dismiss();
  }
}
