/*
 * Turns a tap on a settings list row into the page's next step. kind picks the step, and page and
 * item are cast to the types that kind expects. Kinds 2, 3 and 5 copy the item's data into a
 * Bundle and navigate from the page's NavController to a fixed destination. Kind 1 stays on the
 * page and opens a dialog. onItemClick and invoke do the same, so the object can serve as an
 * ItemListener or be called directly. A kind outside 1, 2, 3 and 5 goes to
 * MultiKeyManager.throwUnknownType.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selritor.loginputandroid.R;
import com.selritor.loginputandroid.cloud.CloudRecord;
import com.selritor.loginputandroid.ui.tab2.BootButtonEditFragment;
import com.selritor.loginputandroid.ui.tab2.BootButtonSettings;
import com.selritor.loginputandroid.ui.tab2.CustomCodetableSettings;
import com.selritor.loginputandroid.ui.tab4.CloudBrowserFragment;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;

/**
 * The row click of a settings list, for the page that owns the list; kind picks the page: 1 edits
 * a boot button's prefix hints, 2 opens a boot-button file in the editor, 3 opens a cloud record, 5 opens a
 * custom code-table entry in the editor.
 */
public final class ActivityContext implements ItemListener {
    public final int kind;
    public final Object page;

    public ActivityContext(int kind, Object page) {
        this.kind = kind;
        this.page = page;
    }

    /** A click on item, as {@link #invoke} handles it. */
    public void onItemClick(Object item) {
        invoke(item);
    }

    @Override
    public Object invoke(Object item) {
        // page and item must match the kind, since each case casts them without a check; a
        // mismatch raises ClassCastException.
        switch (kind) {
            case 1:
                editPrefixHints((BootButtonEditFragment) page, (BootButtonEntry) item);
                break;
            case 2: {
                // A tapped file opens in the boot-button editor; the item menu makes it the active one.
                Bundle args = new Bundle();
                // For kind 2 the item is the file name itself, not an entry object.
                args.putString("fileName", (String) item);
                Navigation.findNavController((BootButtonSettings) page).navigate(R.id.fragment_boot_button_edit, args);
                break;
            }
            case 3: {
                CloudBrowserFragment browser = (CloudBrowserFragment) page;
                CloudRecord record = (CloudRecord) item;
                Bundle args = new Bundle();
                args.putString("recordName", record.getRecordName());
                args.putString("recordTypeRaw", record.getRecordType());
                args.putString("name", record.getName());
                args.putString("description", record.getDescription());
                args.putString("uploader", record.getUploadUserName());
                args.putInt("downloads", record.getDownloadTimes());
                args.putInt("voteUp", record.getVoteUpTimes());
                args.putInt("voteDown", record.getVoteDownTimes());
                // Timestamps are put only when present, because putLong takes a primitive and
                // unboxing a null would throw; the detail page then finds the key absent.
                if (record.getCreatedAt() != null) {
                    args.putLong("createdAt", record.getCreatedAt());
                }
                if (record.getModifiedAt() != null) {
                    args.putLong("modifiedAt", record.getModifiedAt());
                }
                // The enum comes from the browser's current record type, while recordTypeRaw holds
                // the record's own string.
                args.putString("recordTypeEnum", browser.getRecordType().name());
                Navigation.findNavController(browser).navigate(R.id.fragment_tab4_cloud_detail, args);
                break;
            }
            case 5: {
                CustomCodetableSettings settings = (CustomCodetableSettings) page;
                CodeTableEntry entry = (CodeTableEntry) item;
                Bundle args = new Bundle();
                // Only code, table and weight travel to the editor; the entry object itself is not
                // passed.
                args.putString("code", entry.code);
                args.putString("table", entry.table);
                args.putInt("weight", entry.weight);
                Navigation.findNavController(settings).navigate(R.id.action_custom_codetable_settings_to_editor, args);
                break;
            }
            default:
                MultiKeyManager.throwUnknownType();
        }
        return Unit.INSTANCE;
    }

    /**
     * Lets the user edit the prefix hints of one boot button in a dialog; they replace the button's
     * hints only when the dialog is confirmed.
     */
    private static void editPrefixHints(BootButtonEditFragment fragment, BootButtonEntry entry) {
        View view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_boot_button_prefix, null);
        ArrayList<PrefixEditItem> rows = new ArrayList<>();
        // One row per existing hint, in the map's iteration order. The rows are new objects, so
        // editing them alone does not change entry.prefixMap.
        for (Map.Entry<String, String> hint : entry.prefixMap.entrySet()) {
            rows.add(new PrefixEditItem(hint.getKey(), hint.getValue()));
        }
        SettingsRowAdapter adapter = new SettingsRowAdapter(0, rows);
        RecyclerView list = view.findViewById(R.id.rv_prefix_hints);
        list.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
        list.setAdapter(adapter);
        Button add = view.findViewById(R.id.btn_add_prefix);
        // The add button shares the same rows list and adapter that the dialog's list shows.
        add.setOnClickListener(new DispatchingClickListener(rows, 3, adapter));
        AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireContext());
        AlertParams params = builder.params;
        // Title and content view go in through params, which AlertDialogBuilder.create applies;
        // the buttons are set on the builder directly.
        params.title = entry.key;
        params.view = view;
        // The OK handler gets the adapter built over the edited rows and the entry the hints
        // belong to.
        builder.setPositiveButton(android.R.string.ok, new DialogActionListener(adapter, 0, entry));
        // Cancel has no listener, so it only closes the dialog and the edits are dropped.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }
}
