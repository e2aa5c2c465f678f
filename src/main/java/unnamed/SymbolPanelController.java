/*
 * Drives the symbol panel for punctuation or emoji. A class list picks a category, a grid shows
 * the symbols, and the lock, close, delete and return buttons forward to the CandidateState
 * controller or to this object. On construction it loads the recently used symbols for its mode
 * from a plist file into items and into the values array the grid shows. Punctuation mode also
 * loads punc.plist into entries, and the lock icon reflects the mode's lock setting from
 * ConfigHolder.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.google.android.material.button.MaterialButton;
import com.selritor.loginputandroid.R;
import com.selritor.loginputandroid.ime.ConfigManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class SymbolPanelController {
    public final KeyboardMode mode;
    public final GridView gridView;
    public final MaterialButton lockButton;
    public final MaterialButton closeButton;
    public final String plistFile;
    /**
     * Starts empty and is filled only in punctuation mode, from punc.plist.
     */
    public Map entries;
    public ArrayList items;
    public int selectedIndex;
    /**
     * Snapshot of items that refreshGrid displays; it must be rebuilt from items before
     * refreshGrid for changes to show.
     */
    public Object[] values;

    public SymbolPanelController(final View content, final CandidateState controller, KeyboardMode mode) {
        this.mode = mode;
        final String classes[] = { "", "", "", "", "", "", "", "", "", "" };
        final String punctuations[] = {
                "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "" };
        this.entries = Collections.EMPTY_MAP;
        this.items = new ArrayList();
        ListView classes2 = content.findViewById(R.id.class_view);
        // The getClass() calls here act as null checks: a missing view throws NullPointerException
        // during construction.
        classes2.getClass();
        this.gridView = content.findViewById(R.id.content_view);
        gridView.getClass();
        MaterialButton lockButton2 = content.findViewById(R.id.btn_lock);
        lockButton2.getClass();
        this.lockButton = lockButton2;
        MaterialButton closeButton2 = content.findViewById(R.id.btn_close);
        closeButton2.getClass();
        this.closeButton = closeButton2;
        KeyboardMode punc = KeyboardMode.PUNC;
        // Each mode keeps its own recents file, and every mode other than PUNC uses the emoji
        // file.
        this.plistFile = mode == punc ? "recent_punc.plist" : "recent_emoji.plist";
        this.values = new String[0];
        // The same label array goes to the adapter and to the item click listener, so clicked
        // positions line up with the labels shown.
        ArrayAdapter adapter = new ArrayAdapter(content.getContext(), android.R.layout.simple_list_item_1, mode == punc ? punctuations : classes);
        classes2.setAdapter(adapter);
        classes2.setOnItemClickListener(new ListItemClickListener(this, (mode == punc ? punctuations : classes)));
        gridView.setOnItemClickListener(new GridItemClickListener(this, controller, content));
        gridView.setOnItemLongClickListener(new GridItemLongClickListener(this, content));
        ((Button) content.findViewById(R.id.btn_close)).setOnClickListener(new ButtonIndexListener(controller, 0));
        ((Button) content.findViewById(R.id.btn_lock)).setOnClickListener(new IntClickListener(10, this));
        ((Button) content.findViewById(R.id.btn_delete)).setOnClickListener(new ButtonIndexListener(controller, 1));
        ((Button) content.findViewById(R.id.btn_return)).setOnClickListener(new ButtonIndexListener(controller, 2));
        if (mode == punc) {
            Context context = content.getContext();
            context.getClass();
            this.entries = CoroutineSupport.loadMap(context, "punc.plist");
        }
        Context ctx = content.getContext();
        ctx.getClass();
        List list = CoroutineSupport.loadList(ctx, this.plistFile);
        // Copied into a new ArrayList, so later edits to items do not touch the list that was
        // loaded.
        this.items = new ArrayList<>(list);
        this.values = this.items.toArray(new Object[0]);
        refreshGrid();
        // The icon is set once here from the stored setting.
        if (isLocked()) {
            this.lockButton.setIconResource(R.drawable.kbd_locked);
        } else {
            this.lockButton.setIconResource(R.drawable.kbd_unlocked);
        }
    }

    public final void refreshGrid() {
        // Emoji values are converted with String.valueOf, so null becomes "null", before going to
        // GridTextAdapter. Other modes show values directly through ArrayAdapter.
        if (mode == KeyboardMode.EMOJI) {
            Collection destination = new ArrayList(values.length);
            for (Object item : this.values) {
                destination.add(String.valueOf(item));
            }
            String[] convertedArray = (String[]) destination.toArray(new String[0]);
            this.gridView.setAdapter(new GridTextAdapter(
                    this.gridView.getContext(),
                    R.layout.grid_text_layout,
                    convertedArray));
        } else this.gridView.setAdapter(
                new ArrayAdapter(this.gridView.getContext(),
                        R.layout.grid_text_layout,
                        this.values));
    }

    public final boolean isLocked() {
        // Branches on the ordinal rather than on named constants. Ordinal 0 reads the punctuation
        // lock, ordinals 1 and 2 read the emoji lock, and any other ordinal reports an unmatched
        // branch, then returns false if that call returns.
        int i = mode.ordinal();
        switch (i) {
            case 0:
                ConfigManager.Companion.getClass();
                return ConfigHolder.get().getLockPunc();
            case 1:
            case 2:
                ConfigManager.Companion.getClass();
                return ConfigHolder.get().getLockEmoji();
            default:
                WhenErrors.noBranchMatched();
                return false;
        }
    }
}
