/*
 * Runs one of several dialog actions on a button press, chosen by the action code set at
 * construction. Codes 0 to 11 each have their own branch, and any other code falls to a text-plan
 * save. Each constructor stores a target and a payload whose types depend on the action, and
 * onClick casts them to the types that branch expects. A wrong pairing therefore fails with
 * ClassCastException only when the button is pressed. The branches edit boot-button prefix maps
 * and files, delete or import code-table rows, delete dictionary plans, save typed plan names and
 * write setting selections. Others start background downloads or loads through lifecycle scopes or
 * an executor.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import com.selritor.loginputandroid.R;
import com.selritor.loginputandroid.ime.ConfigManager;
import com.selritor.loginputandroid.ui.settings.catalog.CatalogRowBinder;
import com.selritor.loginputandroid.ui.settings.catalog.SettingsRow;
import com.selritor.loginputandroid.ui.tab2.BootButtonSettings;
import com.selritor.loginputandroid.ui.tab2.CustomCodetableSettings;
import com.selritor.loginputandroid.ui.tab2.ExtendedDictFragment;
import com.selritor.loginputandroid.ui.tab2.InputModeSettings;
import com.selritor.loginputandroid.ui.tab2.ShuangpinPlanEditorFragment;
import com.selritor.loginputandroid.ui.tab2.TxtPlanEditorFragment;
import com.selritor.loginputandroid.ui.tab4.CloudDetailFragment;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Selects the onClick branch. Codes 0 to 11 pick a specific action, and any other value runs
     * the default plan save.
     */
    public final int action;

    /**
     * The object the action works on, such as a page, fragment, row, adapter or activity; the type
     * it must have depends on action.
     */
    public final Object target;

    /**
     * Extra data for the action, such as an entry, a file, a list, an array or an EditText; each
     * branch casts it just as it casts target.
     */
    public final Object payload;

    /**
     * General constructor; the caller must give target and payload the types that the chosen
     * action casts them to.
     */
    public DialogActionListener(final Object target, final int action, final Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes the action at 4, which deletes the payload entry's row from target's custom code-table
     * database.
     */
    public DialogActionListener(final CustomCodetableSettings target, final CodeTableEntry payload, final int index) {
        this.action = 4;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
        // Counts successful inserts; only the import branch (action 5) uses it.
        int added = 0;
        // Fallback name passed to the save methods when the EditText returns a null Editable.
        final String emptyText = "";
        String rawText;
        String trimmedText;
        switch (this.action) {
            case 0: {
                // Action 0 rebuilds the boot button's prefix map from the adapter's rows.
                final BootButtonEntry target = (BootButtonEntry) this.payload;
                final LinkedHashMap newMap = new LinkedHashMap();
                for (final PrefixEditItem item : (ArrayList<PrefixEditItem>) ((SettingsRowAdapter) this.target).items) {
                    // Rows with an empty prefix are dropped. A repeated prefix keeps its first
                    // position in the LinkedHashMap but takes the later row's value.
                    if (item.prefix.length() > 0) {
                        newMap.put(item.prefix, item.value);
                    }
                }
                // Assigns a fresh map instead of editing the old one, so rows that were removed
                // from the adapter disappear from the map too.
                target.prefixMap = newMap;
                dialog.dismiss();
                return;
            }
            case 1: {
                // Action 1 creates a boot-button config file named by the trimmed text in the
                // EditText.
                final EditText editText = (EditText) this.target;
                final BootButtonSettings page = (BootButtonSettings) this.payload;
                final String fileName = StringUtils2.trim(editText.getText().toString()).toString();
                // Input that trims to empty shows a short toast instead of creating a file.
                if (fileName.length() > 0) {
                    page.createConfigFile(fileName);
                    page.reloadItems();
                } else {
                    Toast.makeText(page.requireContext(), page.getString(R.string.config_name_cannot_be_empty), 0).show();
                }
                return;
            }
            case 2: {
                // Action 2 deletes the file named by the payload plus .plist from the BootButtons
                // folder under the app's files directory.
                final BootButtonSettings page = (BootButtonSettings) this.target;
                final String plistFile = (String) this.payload;
                final Context context = page.requireContext();
                if (new File(new File(context.getFilesDir(), "BootButtons"), plistFile.concat(".plist")).delete()) {
                    // If the deleted file was the configured boot button, the name is reset to
                    // empty and the config saved, so the setting does not point at a missing file.
                    if (Intrinsics.areEqual(ConfigHolder.getInstance().getBootButtonName(), plistFile.concat(".plist"))) {
                        ConfigHolder.getInstance().setBootButtonName("");
                        ConfigHolder.getInstance().saveConfigToFile();
                    }
                    // The list reloads only after a successful delete; a failed delete leaves it
                    // as it is and shows a toast.
                    page.reloadItems();
                } else {
                    Toast.makeText(context, page.getString(R.string.failed_to_delete), 0).show();
                }
                return;
            }
            case 3: {
                // Action 3 starts downloading a cloud table into the payload file.
                final CloudDetailFragment fragment = (CloudDetailFragment) this.target;
                final File destinationFile = (File) this.payload;
                // Shows the progress bar (0 is View.VISIBLE), disables the button and hides the
                // status text (8 is View.GONE), all before the download is launched.
                fragment.getBinding().progressDetail.setVisibility(0);
                fragment.getBinding().button.setEnabled(false);
                fragment.getBinding().textDetailStatus.setVisibility(8);
                // The CloudTableDownloader runs in the scope obtained from the fragment's view
                // lifecycle owner.
                BaseResult.launch(ExecutorHolder.getLifecycleScope(fragment.getViewLifecycleOwner()), null, new CloudTableDownloader(fragment, destinationFile, null), 3);
                return;
            }
            case 4: {
                // Action 4 deletes the code-table rows matching one entry.
                final CustomCodetableSettings page = (CustomCodetableSettings) this.target;
                final CodeTableEntry entry = (CodeTableEntry) this.payload;
                final SQLiteOpenHelper dbHelper = page.dbHelper;
                // An unset dbHelper throws UninitializedPropertyAccessException naming customDB,
                // instead of failing later with a NullPointerException.
                if (dbHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customDB");
                    throw null;
                }
                // Table is quoted because it is an SQL keyword. Rows must match both code and
                // table, and a deleted count above zero selects the success toast and a reload.
                if (dbHelper.getWritableDatabase().delete("CodeTable", "Code = ? AND \"Table\" = ?", new String[]{entry.code, entry.table}) > 0) {
                    page.reloadItems();
                    Toast.makeText(page.requireContext(), page.getString(R.string.msg_item_deleted), 0).show();
                } else {
                    Toast.makeText(page.requireContext(), page.getString(R.string.msg_failed_delete_item), 0).show();
                }
                return;
            }
            case 5: {
                // Action 5 imports the payload list of entries into the custom database.
                final CustomCodetableSettings page2 = (CustomCodetableSettings) this.target;
                int skipped = 0;
                // entries whose code and table already exist are skipped as duplicates
                entries:
                for (final CodeTableEntry entry2 : (ArrayList<CodeTableEntry>) this.payload) {
                    final CodetableDbHelper dbHelper2 = page2.dbHelper;
                    if (dbHelper2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customDB");
                        throw null;
                    }
                    // The table is fetched again for every entry instead of once before the loop.
                    final ArrayList all = dbHelper2.getAllEntries();
                    if (!all.isEmpty()) {
                        for (final CodeTableEntry existing : (ArrayList<CodeTableEntry>) all) {
                            // An entry counts as a duplicate when both code and table match an
                            // existing row; it is counted, and the labelled continue moves to the
                            // next entry.
                            if (Intrinsics.areEqual(existing.code, entry2.code) && Intrinsics.areEqual(existing.table, entry2.table)) {
                                skipped++;
                                continue entries;
                            }
                        }
                    }
                    final CodetableDbHelper dbHelper3 = page2.dbHelper;
                    if (dbHelper3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customDB");
                        throw null;
                    }
                    // A failed insert is counted neither as added nor as skipped.
                    if (dbHelper3.insertEntry(entry2)) {
                        ++added;
                    }
                }
                page2.reloadItems();
                // For example, 3 entries with 1 duplicate and 2 inserts give Import completed: 2
                // entries added, 1 duplicates skipped. With no duplicates the suffix is left off,
                // and the text shows as a long toast (duration 1).
                final StringBuilder sb = new StringBuilder(("Import completed: " + added + " entries added"));
                if (skipped > 0) {
                    sb.append(", " + skipped + " duplicates skipped");
                }
                final String result = sb.toString();
                Toast.makeText(page2.requireContext(), result, 1).show();
                return;
            }
            case 6: {
                // Action 6 loads an extended dictionary item in the background.
                final ExtendedDictFragment page3 = (ExtendedDictFragment) this.target;
                final ExtendedCell item = (ExtendedCell) this.payload;
                final Context appContext = page3.requireContext().getApplicationContext();
                final LifecycleJobCanceller lifecycleScope = ExecutorHolder.getLifecycleScope(page3.getViewLifecycleOwner());
                final kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // Runs DictLoadContinuation on the IO dispatcher in the view lifecycle scope,
                // giving it the application context instead of the fragment's context.
                BaseResult.launch(lifecycleScope, kotlinx.coroutines.Dispatchers.getIO(), new DictLoadContinuation(appContext, item, page3, null), 2);
                return;
            }
            case 7: {
                // Action 7 saves the enabled input modes from the payload boolean array.
                final SettingsPageFragment page4 = (InputModeSettings) this.target;
                final boolean[] updatedEnabledModes = (boolean[]) this.payload;
                final ConfigManager config = ConfigHolder.getInstance();
                // The edit is made before refresh so the page redraws from the new values; the
                // dialog closes last.
                config.edit(new ConfigEditAction(config, 3, updatedEnabledModes));
                page4.refresh();
                dialog.dismiss();
                return;
            }
            case 8: {
                // Action 8 deletes a dictionary plan, first deselecting it in the input mode state
                // if it is the selected one.
                final InputModeSettings page5 = (InputModeSettings) this.target;
                final PlanEntry target2 = (PlanEntry) this.payload;
                final PlanSwitcher service = page5.modeResolver.getValue();
                final InputModeState state2 = InputModeSettings.readConfigSnapshot();
                final String name2 = target2.name;
                final DictionaryResource kind = target2.kind;
                // Ordinal 0 checks the input plan, 1 the assist plan and 2 the code table; any
                // other ordinal goes to MultiKeyManager.noWhenBranchMatched.
                final int ordinal = kind.ordinal();
                Object snapshot;
                // a plan that is currently selected is deselected before its file is deleted
                resolve: {
                    final InputModeState updated;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                MultiKeyManager.noWhenBranchMatched();
                                return;
                            }
                            // A plan that is not the selected one needs no config change and
                            // yields PlanNotSelected, which still goes on to deletion.
                            if (!Intrinsics.areEqual(state2.codeTableName, name2)) {
                                snapshot = new PlanNotSelected(state2);
                                break resolve;
                            }
                            updated = InputModeState.copy$default(state2, false, -1, false, 0, null, null, "不使用主码表", 61);
                        } else {
                            if (!Intrinsics.areEqual(state2.assistPlanName, name2)) {
                                snapshot = new PlanNotSelected(state2);
                                break resolve;
                            }
                            updated = InputModeState.copy$default(state2, false, 0, false, -1, null, "不使用辅码", null, 87);
                        }
                    } else {
                        if (!Intrinsics.areEqual(state2.inputPlanName, name2)) {
                            snapshot = new PlanNotSelected(state2);
                            break resolve;
                        }
                        // Deselecting the input plan switches to the first built-in Shuangpin
                        // scheme name instead of leaving no input plan.
                        updated = InputModeState.copy$default(state2, false, 0, false, 0, (String) ListCopier.first(InputSchemeStore.getBuiltInNames(DictionaryResource.SHUANGPIN)), null, null, 111);
                    }
                    // The result of commitAction decides the outcome: false gives PlanUpdateFailed
                    // with COMMIT_FAILED, and true gives PlanUpdated with ClearedSelection.
                    snapshot = !((Boolean) service.commitAction.apply(updated)).booleanValue()
                            ? new PlanUpdateFailed(state2, PlanCommitError.COMMIT_FAILED)
                            : new PlanUpdated(updated, ClearedSelection.INSTANCE);
                }
                // Only a failed commit stops here with a toast; PlanNotSelected and PlanUpdated
                // both go on to delete the file.
                if (snapshot instanceof PlanUpdateFailed) {
                    Toast.makeText(page5.requireContext(), page5.getString(R.string.unable_to_update_selected_plan), 0).show();
                } else {
                    final InputSchemeStore store = page5.getPlanRepository();
                    boolean deleted;
                    // Only CUSTOM plans have a file removed; a plan of any other origin gets the
                    // delete-failed toast.
                    if (target2.origin != PlanSource.CUSTOM) {
                        deleted = false;
                    } else {
                        // The path is the kind's fileName folder under rootDir, holding name2 with
                        // a dot and kind.extension joined by StringHelper.concat.
                        deleted = new File(new File(store.rootDir, kind.fileName), StringHelper.concat(name2, ".", kind.extension)).delete();
                    }
                    if (deleted) {
                        Toast.makeText(page5.requireContext(), page5.getString(R.string.file_deleted), 0).show();
                    } else {
                        Toast.makeText(page5.requireContext(), page5.getString(R.string.delete_failed), 0).show();
                    }
                    // The page refreshes whether or not the delete succeeded.
                    page5.refresh();
                }
                return;
            }
            case 9: {
                final SettingsRow.Select row = (SettingsRow.Select) this.target;
                final SettingsPageFragment page2 = (SettingsPageFragment) this.payload;
                // id is the position of the chosen list item, used to pick the matching option.
                final SettingsRow.Select.Option selected = (SettingsRow.Select.Option) row.getOptions().get(id);
                final CatalogRowBinder rowBinder = page2.rowBinder;
                // The page refreshes only when a rowBinder exists and writeSelect returns true;
                // the dialog closes either way.
                if (rowBinder != null && rowBinder.writeSelect(row, selected.getValue())) {
                    page2.refresh();
                }
                dialog.dismiss();
                return;
            }
            case 10: {
                // Action 10 saves the Shuangpin plan under the name in the payload EditText.
                final ShuangpinPlanEditorFragment fragment = (ShuangpinPlanEditorFragment) this.target;
                final EditText editText = (EditText) this.payload;
                final List shengKeys = ShuangpinPlanEditorFragment.shengKeys;
                final Editable text2 = editText.getText();
                // A null Editable passes emptyText instead; otherwise the name passed has been
                // through StringUtils2.trim.
                if (text2 != null && (rawText = text2.toString()) != null && (trimmedText = StringUtils2.trim(rawText).toString()) != null) {
                    fragment.savePlanAs(trimmedText);
                    return;
                }
                fragment.savePlanAs(emptyText);
                return;
            }
            case 11: {
                // Action 11 downloads a sideload update into sideload-update.apk in the cache
                // directory, with a progress dialog.
                final BaseActivity activity = (BaseActivity) this.target;
                final UpdateManifest step = (UpdateManifest) this.payload;
                final File sink = new File(activity.getCacheDir(), "sideload-update.apk");
                final AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                // The message is formatted with a progress value of 0 to start.
                final String message = activity.getString(R.string.sideload_update_downloading, new Object[] { 0 });
                final AlertParams p = (AlertParams) builder.params;
                p.message = message;
                // Cancel hands the same sink file to DialogClickHandler, and cancelable is set
                // false, leaving the negative button as the way to cancel.
                builder.setNegativeButton(android.R.string.cancel, new DialogClickHandler(5, sink));
                p.cancelable = false;
                final AlertDialog alertDialog = builder.create();
                // ActivationTask gets the file, the manifest, the activity and the dialog, and
                // runs on SideloadUpdates.executor instead of the click thread.
                SideloadUpdates.executor.execute(new ActivationTask(sink, step, activity, alertDialog, 1));
                return;
            }
            default: {
                // Default: any action code not handled above saves the text plan under the trimmed
                // name, or under emptyText when the Editable is null.
                final TxtPlanEditorFragment fragment2 = (TxtPlanEditorFragment) this.target;
                final Editable text3 = ((EditText) this.payload).getText();
                if (text3 != null && (rawText = text3.toString()) != null && (trimmedText = StringUtils2.trim(rawText).toString()) != null) {
                    fragment2.savePlan(trimmedText);
                    break;
                }
                fragment2.savePlan(emptyText);
                break;
            }
        }
    }
}
