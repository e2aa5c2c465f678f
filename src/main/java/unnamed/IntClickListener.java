/*
 * Runs one of twelve click actions on a View, picked by the integer id given at construction, with
 * target holding the object that action works on. Each branch casts target to the type it expects,
 * so a mismatched id and target fails with ClassCastException at click time. The actions cover
 * several screens: saving an edited boot-button plist, confirming a cloud download, writing a
 * custom code-table row to SQLite, clearing or masking text fields, refreshing, and locking the
 * symbol panel. The save actions show a short Toast and pop the navigation back stack on success,
 * and stay on screen with a Toast on failure.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.selritor.loginputandroid.R;
import com.selritor.loginputandroid.cloud.CloudRecord;
import com.selritor.loginputandroid.cloud.CloudRecordType;
import com.selritor.loginputandroid.ime.ConfigManager;
import com.selritor.loginputandroid.ui.tab2.BootButtonEditFragment;
import com.selritor.loginputandroid.ui.tab2.CustomCodetableEditorFragment;
import com.selritor.loginputandroid.ui.tab4.CloudBrowserFragment;
import com.selritor.loginputandroid.ui.tab4.CloudDetailFragment;
import com.selritor.loginputandroid.util.PaidFeatureGuard;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Set;

public final class IntClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; ids 0 to 10 have their own action and any other value
     * clears target as an EditText.
     */
    public final int id;
    /**
     * The object the chosen action acts on; its runtime type must match what the branch for id
     * casts it to.
     */
    public final Object target;

    public IntClickListener(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    /**
     * Compares canonical paths, so . and .. segments and symbolic links are resolved before the
     * prefix test; the file must lie below dir, so dir itself does not count.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String basePath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // The separator is appended before the prefix test so a sibling such as
            // /files/CodeTable2/a is not accepted as inside /files/CodeTable.
            return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved is treated as outside.
            return false;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object target = this.target;
        // Only id 4 reads this, and both of its branches overwrite it first.
        boolean succeeded = true;
        // id selects which click action this listener performs on its target
        switch (this.id) {
            case 0:
                final BootButtonEditFragment bootButtonEditFragment = (BootButtonEditFragment) target;
                try {
                    // Saves to files/BootButtons/<fileName>.plist in app storage, overwriting any
                    // earlier version of that file.
                    File bootButtonsDir = new File(bootButtonEditFragment.requireContext().getFilesDir(), "BootButtons");
                    String fileName = bootButtonEditFragment.fileName;
                    // fileName and adapter must be set before the save button is clicked; if
                    // either is null the branch throws instead of writing.
                    if (fileName == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fileName");
                        throw null;
                    }
                    File file = new File(bootButtonsDir, fileName + ".plist");
                    BootButtonEditAdapter codeTableAdapter = bootButtonEditFragment.adapter;
                    if (codeTableAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // The adapter's current rows become a map, are wrapped as a plist node tree
                    // and are serialized straight into the file.
                    LinkedHashMap buttons = codeTableAdapter.toMap();
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    PlistWriter.writePlist(PlistNode.fromMap(buttons), fileOutputStream);
                    fileOutputStream.close();
                    String bootButtonName = ConfigHolder.getConfigManager().getBootButtonName();
                    String savedFileName = bootButtonEditFragment.fileName;
                    if (savedFileName == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fileName");
                        throw null;
                    }
                    // Only when the saved file is the boot-button file currently named in the
                    // config, e.g. fileName Default against Default.plist, is saveConfigToFile
                    // called; editing any other file leaves the config untouched.
                    if (Intrinsics.areEqual(bootButtonName, savedFileName + ".plist")) {
                        ConfigHolder.getConfigManager().saveConfigToFile();
                    }
                    // Toast duration 0 is Toast.LENGTH_SHORT; after a successful save the editor
                    // closes by popping the back stack.
                    Toast.makeText(bootButtonEditFragment.requireContext(), bootButtonEditFragment.getString(R.string.saved), 0).show();
                    Navigation.findNavController(bootButtonEditFragment).popBackStack();
                    return;
                } catch (IOException e) {
                    Toast.makeText(bootButtonEditFragment.requireContext(), "failed to save config", 0).show();
                    return;
                }
            case 1:
                InputFieldHolder inputFieldHolder = (InputFieldHolder) target;
                EditText fieldEditText = inputFieldHolder.editText;
                // Nothing happens when the holder has no EditText attached.
                if (fieldEditText != null) {
                    Editable text = fieldEditText.getText();
                    // Focus is handed from the clicked control to the field only when the control
                    // had it; otherwise focus stays where it was.
                    if (view.hasFocus()) {
                        inputFieldHolder.editText.requestFocus();
                    }
                    if (text != null) {
                        text.clear();
                    }
                    // afterClear runs once the text is emptied, even when getText returned null.
                    inputFieldHolder.afterClear();
                    return;
                }
                return;
            // Reloads the cloud record list, passing true to loadRecords.
            case 2:
                ((CloudBrowserFragment) target).loadRecords(true);
                return;
            case 3:
                // Works out the local file a cloud record would be downloaded to, then asks the
                // user to confirm; the download itself is left to the dialog's positive button.
                final CloudDetailFragment cloudDetailFragment = (CloudDetailFragment) target;
                final CloudRecord cloudRecord = cloudDetailFragment.record;
                if (cloudRecord == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("record");
                    throw null;
                }
                Context context = cloudDetailFragment.requireContext();
                CloudRecordType recordType = cloudDetailFragment.recordType;
                if (recordType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recordType");
                    throw null;
                }
                final File downloadTargetFile;
                // Extended tables get their file from ExtendedTableFiles; a name that
                // safeTableName rejects by returning null is reported and no dialog appears.
                if (recordType == CloudRecordType.EXTENDED_TABLES) {
                    String safeTableName = ExtendedTableFiles.safeTableName(cloudRecord.getName());
                    if (safeTableName == null) {
                        ErrorReporter.report(StringHelper.concat("Unsafe extended table name: ", cloudRecord.getName()));
                        return;
                    }
                    downloadTargetFile = ExtendedTableFiles.tableFile(context.getFilesDir(), safeTableName);
                } else {
                    // first holds the target directory under filesDir and second the extension
                    // without its dot.
                    NameValuePair dirAndExtension;
                    switch (recordType) {
                        case MAIN_CODE_TABLES:
                            dirAndExtension = new NameValuePair(new File(context.getFilesDir(), "CodeTable"), "txt");
                            break;
                        case ASSIST_CODE_TABLES:
                            dirAndExtension = new NameValuePair(new File(context.getFilesDir(), "AssistCode"), "txt");
                            break;
                        case BOOT_BUTTONS:
                            dirAndExtension = new NameValuePair(new File(context.getFilesDir(), "BootButtons"), "plist");
                            break;
                        case KEYBOARD_MAPS:
                            dirAndExtension = new NameValuePair(new File(context.getFilesDir(), "ShuangpinPlan"), "plist");
                            break;
                        // Reverse maps share the ShuangpinPlan directory with keyboard maps and
                        // are told apart by the _rev suffix added below.
                        case MAP_REV:
                            dirAndExtension = new NameValuePair(new File(context.getFilesDir(), "ShuangpinPlan"), "plist");
                            break;
                        case KEYBOARD_BACKGROUNDS:
                            dirAndExtension = new NameValuePair(new File(context.getFilesDir(), "KeyboardBackgrounds"), "png");
                            break;
                        // Not reached, because extended tables got their file in the branch above;
                        // listed so every enum value has a case.
                        case EXTENDED_TABLES:
                            ErrorReporter.throwIllegalState("handled above");
                            return;
                        default:
                            MultiKeyManager.throwUnknownType();
                            return;
                    }
                    File targetDir = (File) dirAndExtension.first;
                    String extension = (String) dirAndExtension.second;
                    // recordType is read again from the fragment and must still be set.
                    CloudRecordType currentRecordType = cloudDetailFragment.recordType;
                    if (currentRecordType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recordType");
                        throw null;
                    }
                    // Example: record name demo gives ShuangpinPlan/demo.plist for KEYBOARD_MAPS
                    // and ShuangpinPlan/demo_rev.plist for MAP_REV.
                    downloadTargetFile = new File(targetDir, currentRecordType == CloudRecordType.MAP_REV
                            ? cloudRecord.getName() + "_rev." + extension
                            : cloudRecord.getName() + "." + extension);
                    // A record name with path parts such as ../ can resolve outside targetDir;
                    // such names are reported and no download is offered.
                    if (!isInsideDirectory(targetDir, downloadTargetFile)) {
                        ErrorReporter.report(StringHelper.concat("Invalid record name: ", cloudRecord.getName()));
                        return;
                    }
                }
                // The fragment keeps the names of records already downloaded as a string set
                // stored under getDownloadedNamesKey.
                SharedPreferences cloudPrefs = (SharedPreferences) cloudDetailFragment.getPrefs();
                String prefsKey = cloudDetailFragment.getDownloadedNamesKey();
                Set emptySet = java.util.Collections.EMPTY_SET;
                Set<String> stringSet = cloudPrefs.getStringSet(prefsKey, emptySet);
                // Falls back to the empty set so the contains check below can run.
                if (stringSet == null) {
                    stringSet = emptySet;
                }
                CloudRecord cloudRecord2 = cloudDetailFragment.record;
                if (cloudRecord2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("record");
                    throw null;
                }
                String message;
                // Overwrite wording is used if the file is on disk or the record's recordName is
                // listed as downloaded, even when that file has since been deleted; otherwise
                // plain download wording is used.
                if (downloadTargetFile.exists() || stringSet.contains(cloudRecord2.getRecordName())) {
                    message = cloudDetailFragment.getString(R.string.tab4_confirm_overwrite, cloudRecord.getName());
                } else {
                    message = cloudDetailFragment.getString(R.string.tab4_confirm_download, cloudRecord.getName());
                }
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(cloudDetailFragment.requireContext());
                String title = cloudDetailFragment.getString(R.string.tab4_download_title);
                // Title and message are written directly onto the builder's params object rather
                // than through setters.
                DialogParams dialogParams = (DialogParams) dialogBuilder.params;
                dialogParams.title = title;
                dialogParams.message = message;
                // The positive button gives DialogActionListener the fragment, action code 3 and
                // the target file; cancel is given no listener.
                dialogBuilder.setPositiveButton(cloudDetailFragment.getString(R.string.tab4_download), new DialogActionListener(cloudDetailFragment, 3, downloadTargetFile));
                dialogBuilder.setNegativeButton(cloudDetailFragment.getString(R.string.cancel), null);
                dialogBuilder.show();
                return;
            case 4:
                CustomCodetableEditorFragment customCodetableEditorFragment = (CustomCodetableEditorFragment) target;
                // All three fields are trimmed, so input made only of spaces counts as empty.
                String codeText = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(((TextInputEditText) customCodetableEditorFragment.binding.third).getText())).toString();
                String wordText = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(((TextInputEditText) customCodetableEditorFragment.binding.fourth).getText())).toString();
                String positionText = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(((TextInputEditText) customCodetableEditorFragment.binding.fifth).getText())).toString();
                // Validation stops at the first problem, marking the code field and then the word
                // field with an error.
                if (codeText.length() == 0) {
                    ((TextInputEditText) customCodetableEditorFragment.binding.third).setError("\u7f16\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                }
                if (wordText.length() == 0) {
                    ((TextInputEditText) customCodetableEditorFragment.binding.fourth).setError("\u6587\u5b57\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                }
                int position;
                // An empty position means 0; otherwise it must parse as an int, e.g. " 12 "
                // becomes 12 after trimming, while "1a" or a number beyond the int range marks the
                // position field and stops.
                if (positionText.length() == 0) {
                    position = 0;
                } else {
                    try {
                        position = Integer.parseInt(positionText);
                    } catch (NumberFormatException e) {
                        ((TextInputEditText) customCodetableEditorFragment.binding.fifth).setError("\u4f4d\u7f6e\u5fc5\u987b\u662f\u6570\u5b57");
                        return;
                    }
                }
                // The new entry is tagged with CandidateSource.CUSTOM.
                CodeTableEntry codeTableEntry = new CodeTableEntry(codeText, wordText, position, false, EnumSet.of(CandidateSource.CUSTOM));
                // hasEntry means an existing row is being edited: it is updated in place, matched
                // by the editing entry's old code and table, so changing either field changes that
                // row instead of adding another.
                if (customCodetableEditorFragment.hasEntry) {
                    CodetableDbHelper customCodeDatabase = customCodetableEditorFragment.dbHelper;
                    if (customCodeDatabase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customDB");
                        throw null;
                    }
                    CodeTableEntry editingEntry = customCodetableEditorFragment.editingEntry;
                    SQLiteDatabase writableDatabase = customCodeDatabase.getWritableDatabase();
                    try {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("Code", codeTableEntry.code);
                        // Table is an SQL keyword, so the column name is double-quoted here and in
                        // the where clause.
                        contentValues.put("\"Table\"", codeTableEntry.table);
                        contentValues.put("Weight", Integer.valueOf(codeTableEntry.weight));
                        contentValues.put("isContact", (Integer) 0);
                        // Success needs at least one matching row; if the original row is gone,
                        // update returns 0 and the edit counts as failed, and any exception also
                        // counts as failure.
                        succeeded = writableDatabase.update("CodeTable", contentValues, "Code = ? AND \"Table\" = ?", new String[]{editingEntry.code, editingEntry.table}) > 0;
                    } catch (Exception e) {
                        succeeded = false;
                    }
                } else {
                    CodetableDbHelper customCodeDatabase2 = customCodetableEditorFragment.dbHelper;
                    if (customCodeDatabase2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customDB");
                        throw null;
                    }
                    // New entries go through the helper's insertEntry, whose boolean result
                    // decides the message below.
                    succeeded = customCodeDatabase2.insertEntry(codeTableEntry);
                }
                // On failure the editor stays open; on success a message for add or update is
                // shown and the editor closes.
                if (!succeeded) {
                    Toast.makeText(customCodetableEditorFragment.requireContext(), customCodetableEditorFragment.hasEntry ? "\u66f4\u65b0\u5931\u8d25" : "\u6dfb\u52a0\u5931\u8d25", 0).show();
                    return;
                } else {
                    Toast.makeText(customCodetableEditorFragment.requireContext(), customCodetableEditorFragment.hasEntry ? "\u7f16\u7801\u8868\u5df2\u66f4\u65b0" : "\u7f16\u7801\u8868\u5df2\u6dfb\u52a0", 0).show();
                    Navigation.findNavController(customCodetableEditorFragment).popBackStack();
                    return;
                }
            case 5:
                ((Refreshable) target).refresh();
                return;
            case 6:
                // Closes the paywall dialog held in target, also handing over the clicked view.
                PaidFeatureGuard.dismissPaywall((android.content.DialogInterface) target, view);
                return;
            case 7:
                PasswordToggleDelegate passwordToggleDelegate = (PasswordToggleDelegate) target;
                EditText editText = passwordToggleDelegate.editText;
                if (editText != null) {
                    // getSelectionEnd is -1 when the field has no selection, so the caret is
                    // restored only for a real position.
                    int selectionEnd = editText.getSelectionEnd();
                    // A field currently masked with PasswordTransformationMethod is unmasked, and
                    // any other state is masked.
                    if (!((passwordToggleDelegate.editText == null || !(passwordToggleDelegate.editText.getTransformationMethod() instanceof PasswordTransformationMethod)) ? false : true)) {
                        passwordToggleDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordToggleDelegate.editText.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.editText.setSelection(selectionEnd);
                    }
                    // updateIcon runs after the transformation method has changed.
                    passwordToggleDelegate.updateIcon();
                    return;
                }
                return;
            case 8:
                ((ClickableHolder) target).performClick();
                return;
            case 9:
                ((TaskDispatcher) target).call();
                return;
            case 10:
                SymbolPanelController symbolPanelController = (SymbolPanelController) target;
                // The new lock state is the inverse of the current one, saved to a setting chosen
                // by panel mode: ordinal 0 stores lockPunc, ordinals 1 and 2 both store lockEmoji,
                // and any other ordinal goes to throwUnknownType.
                boolean newLocked = !symbolPanelController.isLocked();
                int ordinal = symbolPanelController.mode.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        MultiKeyManager.throwUnknownType();
                        return;
                    }
                    ConfigManager configManager = ConfigHolder.getConfigManager();
                    ConfigManager configManager2 = ConfigHolder.getConfigManager();
                    // One getConfigManager result receives setConfig, and the other is bound into
                    // the property reference that names the setting.
                    configManager.setConfig(new ConfigPropertyRef(0, 8, ConfigManager.class, configManager2, "lockEmoji", "getLockEmoji()Z"), newLocked);
                } else {
                    ConfigManager configManager3 = ConfigHolder.getConfigManager();
                    ConfigManager configManager4 = ConfigHolder.getConfigManager();
                    configManager3.setConfig(new ConfigPropertyRef(0, 7, ConfigManager.class, configManager4, "lockPunc", "getLockPunc()Z"), newLocked);
                }
                // The icon follows isLocked read after the write, not newLocked.
                if (symbolPanelController.isLocked()) {
                    symbolPanelController.lockButton.setIconResource(R.drawable.kbd_locked);
                    return;
                } else {
                    symbolPanelController.lockButton.setIconResource(R.drawable.kbd_unlocked);
                    return;
                }
            // Any id outside 0 to 10 treats target as an EditText and empties it.
            default:
                ((EditText) target).setText("");
                return;
        }
    }
}
