/*
 * Adapts one of three row kinds to a list, chosen by the mode field. Mode 0 binds editable
 * key/value prefix rows from an ArrayList of PrefixEditItem, mode 1 binds labelled input rows from
 * a List of KeyItem, and any other mode shows one keyboard preview row. getItemCount,
 * onCreateViewHolder and onBindViewHolder each switch on the same mode, so items must hold the
 * type that mode casts to. Each text watcher is kept in its view's tag so a later bind of the
 * recycled view can detach it before new text is set. toPrefixMap reads mode-1 rows back as an
 * ordered key-to-value map.
 */
package unnamed;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.selritor.loginputandroid.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class SettingsRowAdapter extends ItemAdapterBase {
    /**
     * Fixed at construction: 0 expects items to be an ArrayList of PrefixEditItem, 1 a List of
     * KeyItem, and any other value never reads items.
     */
    public final int mode;
    public final Object items;

    /**
     * Always builds a mode-1 adapter, so the list must hold KeyItem rows.
     */
    public SettingsRowAdapter(ArrayList items) {
        this.mode = 1;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        int i = this.mode;
        Object data = this.items;
        switch (i) {
            case 0:
                return ((ArrayList) data).size();
            case 1:
                return ((List) data).size();
            default:
                // Modes other than 0 and 1 always have exactly one row, the preview.
                return 1;
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int i) {
        int i2 = this.mode;
        Object data = this.items;
        switch (i2) {
            case 0:
                PrefixRowHolder prefixRow = (PrefixRowHolder) holder;
                PrefixEditItem item = (PrefixEditItem) ((ArrayList) data).get(i);
                PrefixRowBinding binding = prefixRow.binding;
                EditText editText = (EditText) binding.keyEdit;
                EditText editText2 = (EditText) binding.valueEdit;
                // Detaching the watcher left by an earlier bind first means the setText calls
                // below do not fire it with this item's text.
                Object tag = editText.getTag();
                if (tag != null) {
                    editText.removeTextChangedListener((TextWatcher) tag);
                }
                Object tag2 = editText2.getTag();
                if (tag2 != null) {
                    editText2.removeTextChangedListener((TextWatcher) tag2);
                }
                editText.setText(item.prefix);
                editText2.setText(item.value);
                // Watchers are attached only after the text is set, so filling the fields does not
                // trigger them; each tag keeps its watcher for removal on the next bind.
                PrefixTextWatcher keyWatcher = new PrefixTextWatcher(prefixRow, item, 0);
                editText.addTextChangedListener(keyWatcher);
                editText.setTag(keyWatcher);
                PrefixTextWatcher valueWatcher = new PrefixTextWatcher(prefixRow, item, 1);
                editText2.addTextChangedListener(valueWatcher);
                editText2.setTag(valueWatcher);
                ((ImageButton) binding.deleteButton).setOnClickListener(new DispatchingClickListener(prefixRow, 16, prefixRow.adapter));
                return;
            case 1:
                KeyRowHolder keyRow = (KeyRowHolder) holder;
                KeyItem mockData = (KeyItem) ((List) data).get(i);
                KeyRowBinding binding2 = keyRow.binding;
                ((TextView) binding2.label).setText(mockData.key);
                TextInputEditText textInputEditText = (TextInputEditText) binding2.input;
                Object tag3 = textInputEditText.getTag();
                if (tag3 != null) {
                    textInputEditText.removeTextChangedListener((TextWatcher) tag3);
                }
                textInputEditText.setText(StringSearch.replaceChars(mockData.value, "|", " "));
                // Same detach, set, attach order as mode 0, so the earlier watcher never sees this
                // row's text.
                KeyTextWatcher inputWatcher = new KeyTextWatcher(keyRow, 2, mockData);
                textInputEditText.addTextChangedListener(inputWatcher);
                textInputEditText.setTag(inputWatcher);
                return;
            default:
                KeyboardPreviewHolder previewHolder = (KeyboardPreviewHolder) holder;
                EditText editText3 = previewHolder.editText;
                // The tag marks that the editor action listener is already installed
                if (Intrinsics.areEqual(editText3.getTag(), (Object) true)) {
                    return;
                }
                // Installed once per view: later binds return at the tag check, so recycling never
                // stacks listeners.
                editText3.setOnEditorActionListener(new DoneActionListener(previewHolder.adapter));
                editText3.setTag(true);
                return;
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolderBase holder;
        int viewId;
        switch (this.mode) {
            case 0:
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                View inflated = from.inflate(R.layout.item_prefix_edit, viewGroup, false);
                // i always holds the id of the child being looked up, so when a lookup returns
                // null the error below names exactly that view; lookups run btnDelete, then
                // etPrefixKey, then etPrefixValue.
                int i = R.id.btnDelete;
                ImageButton imageButton = (ImageButton) ChildViewFinder.findChildView(inflated, R.id.btnDelete);
                if (imageButton != null) {
                    i = R.id.etPrefixKey;
                    EditText editText = (EditText) ChildViewFinder.findChildView(inflated, R.id.etPrefixKey);
                    if (editText != null) {
                        i = R.id.etPrefixValue;
                        EditText editText2 = (EditText) ChildViewFinder.findChildView(inflated, R.id.etPrefixValue);
                        if (editText2 != null) {
                            PrefixRowBinding binding = new PrefixRowBinding((LinearLayout) inflated, imageButton, editText, editText2, 14);
                            return new PrefixRowHolder(this, binding);
                        }
                    }
                }
                // Reached only after a failed lookup; if reportError returns, the caller gets a
                // null holder.
                holder = null;
                viewId = i;
                ErrorReporter.reportError("Missing required view with ID: ".concat(inflated.getResources().getResourceName(viewId)));

                return holder;
            case 1:
                LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
                View inflated2 = from2.inflate(R.layout.item_shuangpin_sheng_yun_row, viewGroup, false);
                // Same pattern for key rows: etValue is checked before tvKeyLabel, and i2 names
                // whichever one was missing.
                int i2 = R.id.etValue;
                TextInputEditText textInputEditText = (TextInputEditText) ChildViewFinder.findChildView(inflated2, R.id.etValue);
                if (textInputEditText != null) {
                    i2 = R.id.tvKeyLabel;
                    TextView textView = (TextView) ChildViewFinder.findChildView(inflated2, R.id.tvKeyLabel);
                    if (textView != null) {
                        KeyRowBinding binding2 = new KeyRowBinding((LinearLayout) inflated2, textInputEditText, textView, 20);
                        return new KeyRowHolder(binding2);
                    }
                }
                holder = null;
                viewId = i2;
                ErrorReporter.reportError("Missing required view with ID: ".concat(inflated2.getResources().getResourceName(viewId)));

                return holder;
            default:
                LayoutInflater from3 = LayoutInflater.from(viewGroup.getContext());
                View inflated3 = from3.inflate(R.layout.settings_ui_keyboard_preview, viewGroup, false);
                // The preview layout is used as-is with no child lookups; only a null inflate
                // result is rejected.
                return new KeyboardPreviewHolder(this, Objects.requireNonNull(inflated3));
        }
    }

    /**
     * Only valid when items is a List of KeyItem, as in mode 1. Rows with an empty value are
     * dropped and the rest are put in list order, so a repeated key keeps its first position but
     * takes its last value: rows (a,"x"), (b,""), (a,"y") give {a=y}.
     */
    public Map toPrefixMap() {
        Iterable iterable = (List) this.items;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((KeyItem) next).value.length() > 0) {
                arrayList.add(next);
            }
        }
        int mapCapacity = MapBuilder2.mapCapacity(IterableHelpers.collectionSizeOrDefault(arrayList, 10));
        // Initial capacity is at least 16 even when few rows remain.
        Map linkedHashMap = new LinkedHashMap(mapCapacity < 16 ? 16 : mapCapacity);
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            KeyItem mockData = (KeyItem) next2;
            linkedHashMap.put(mockData.key, mockData.value);
        }

        return linkedHashMap;
    }

    /**
     * The caller must pass items of the type the chosen mode casts to.
     */
    public SettingsRowAdapter(int mode, Object items) {
        this.mode = mode;
        this.items = items;
    }
}
