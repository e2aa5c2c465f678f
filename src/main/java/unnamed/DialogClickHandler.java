/*
 * Dialog click listener whose int kind picks one of several actions and whose payload holds that
 * action's data. The payload is cast to a type fixed by the kind: a settings fragment, an int or
 * String array indexed by the clicked item, or a File. The actions wipe the CodeTable rows, apply
 * a selection, set night mode or app locales, reload punctuation from config, or delete a file.
 */
package unnamed;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.selritor.loginputandroid.R;
import com.selritor.loginputandroid.ui.tab1.FunctionSettings;
import com.selritor.loginputandroid.ui.tab1.PinyinBarPuncSettingsFragment;
import com.selritor.loginputandroid.ui.tab2.CustomCodetableSettings;

import java.io.File;
import java.lang.ref.WeakReference;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick; any value other than 0 to 4 takes the file-deleting default.
     */
    public final int kind;
    public final Object payload;

    public DialogClickHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    // Applies the chosen language tag ("system" clears the override) as the app locales.
    private final void applyLocaleSelection(DialogInterface dialog, int which) {
        // The clicked index picks the tag. For example, with payload {"system", "en"}, which 0
        // gives an empty list that removes the per-app locale, and which 1 gives the list for en.
        String tag = ((String[]) this.payload)[which];
        LocaleListCompat locales;
        if (Intrinsics.areEqual(tag, "system")) {
            locales = LocaleListCompat.getEmptyLocaleList();
        } else {
            locales = LocaleListCompat.forLanguageTags(tag);
        }
        LocaleListCompat current = AppCompatDelegate.getApplicationLocales();
        // Setting is skipped when the list already matches, so an unchanged choice does not
        // re-apply locales.
        if (!current.equals(locales)) {
            // From SDK 33 the system LocaleManager stores the choice; older versions keep it in
            // the delegate under its lock (AppCompatDelegate does both).
            AppCompatDelegate.setApplicationLocales(locales);
        }
        dialog.dismiss();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                {
                    CustomCodetableSettings settings = (CustomCodetableSettings) payload;
                    SQLiteOpenHelper customDB = settings.dbHelper;
                    // A null where clause deletes every row and returns the count, so an already
                    // empty table returns 0 and shows the failure message.
                    if (customDB.getWritableDatabase().delete("CodeTable", null, null) > 0) {
                        MultiViewAdapter adapter = settings.adapter;
                        // The adapter is emptied only after rows were actually deleted, keeping
                        // the shown list in step with the table.
                        adapter.setItems(new java.util.ArrayList());
                        Toast.makeText(settings.requireContext(), settings.getString(R.string.msg_all_deleted), 0).show();
                    } else {
                        Toast.makeText(settings.requireContext(), settings.getString(R.string.msg_failed_delete_all), 0).show();
                    }
                    return;
                }
            case 1:
                ((FunctionSettings) payload).applySelection();
                dialog.dismiss();
                return;
            case 2:
                {
                    int mode = ((int[]) payload)[which];
                    // Only modes -1 to 3 are passed on; any other value is logged and ignored,
                    // though the dialog is still dismissed.
                    if (mode != -1 && mode != 0 && mode != 1 && mode != 2 && mode != 3) {
                        Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
                    } else if (AppCompatDelegate.getDefaultNightMode() != mode) {
                        // Every live activity delegate re-applies day/night (AppCompatDelegate
                        // does this for its weakly held delegates).
                        AppCompatDelegate.setDefaultNightMode(mode);
                    }
                    dialog.dismiss();
                    return;
                }
            case 3:
                applyLocaleSelection(dialog, which);
                return;
            case 4:
                {
                    PinyinBarPuncSettingsFragment settings = (PinyinBarPuncSettingsFragment) payload;
                    settings.getPuncList().clear();
                    settings.reloadFromConfig();
                    return;
                }
            default:
                {
                    File file = (File) payload;
                    // Any file FileHolder has open is closed before the payload file is deleted.
                    OpenFile current = FileHolder.current;
                    if (current != null) {
                        current.close();
                    }
                    file.delete();
                    return;
                }
        }
    }
}
