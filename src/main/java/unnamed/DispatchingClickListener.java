/*
 * A single click listener whose `kind` picks one of many behaviours, with `target` and `payload`
 * cast to the types that behaviour needs. Most kinds read the clicked holder's adapter position
 * and skip the action when it is -1 (no position). They then look up the item in an adapter's list
 * or differ and pass it to a callback. Other kinds edit an adapter's backing list and send the
 * matching change notifications. The creator must pair each `kind` with objects of the right
 * types, or the casts fail on click.
 */
package unnamed;

import android.view.View;

import com.selritor.loginputandroid.cloud.CloudRecord;
import com.selritor.loginputandroid.ime.pasteboard.Entry;
import com.selritor.loginputandroid.ui.settings.catalog.SettingsHubRow;
import com.selritor.loginputandroid.util.PaidFeatureGuard;

import java.util.ArrayList;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in `onClick`; 0 to 18 have their own cases and any other value falls to
     * the default.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchingClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Entry entry;
        Entry entry2;
        int kind2 = this.kind;
        Object object = this.payload;
        Object target2 = this.target;
        switch (kind2) {
            case 0:
                TokenListAdapter tokenAdapter = (TokenListAdapter) target2;
                BoomTokenViewHolder boomTokenViewHolder = (BoomTokenViewHolder) object;
                if (boomTokenViewHolder.getAdapterPosition() == -1) {
                    return;
                }
                // The item is looked up again at click time, so the toggle hits the row's current
                // position, not the position it had when bound.
                TokenToggle toggle = (TokenToggle) tokenAdapter.data.items.get(boomTokenViewHolder.getAdapterPosition());
                toggle.expanded = !toggle.expanded;
                // The row is redrawn first, and then the change listener hears about the new
                // expanded state.
                tokenAdapter.refreshItem(boomTokenViewHolder.getAdapterPosition());
                tokenAdapter.changeListener.onChanged();
                return;
            case 1:
                ((ActivityContext) target2).invoke(((LabelHolder) object).label);
                return;
            case 2:
                String str = ((LabelHolder) object).label;
                ((kotlin.jvm.functions.Function2) target2).invoke(str, view);
                return;
            case 3:
                ArrayList arrayList = (ArrayList) target2;
                SettingsRowAdapter prefixAdapter = (SettingsRowAdapter) object;
                // Appends an empty prefix row. The insert notification uses the new last index,
                // for example 3 when the list grows from 3 to 4 items.
                arrayList.add(new PrefixEditItem("", ""));
                prefixAdapter.notifyItemRangeInserted(arrayList.size() - 1, 1);
                return;
            case 4:
                EntryViewHolder entryHolder = (EntryViewHolder) target2;
                EntryListAdapter entryListAdapter = (EntryListAdapter) object;
                int position = entryHolder.getAdapterPosition();
                if (position == -1) {
                    entry2 = null;
                } else {
                    // A known position is turned into an entry through the adapter's differ; with
                    // no position the entry stays null and nothing is invoked.
                    entry2 = entryListAdapter.differ.getItem(position);
                }
                if (entry2 != null) {
                    entryListAdapter.onEntryClick.invoke(entry2);
                    return;
                }
                return;
            case 5:
                EntryCellViewHolder cellHolder = (EntryCellViewHolder) target2;
                EntryCellAdapter cellAdapter = (EntryCellAdapter) object;
                int position2 = cellHolder.getAdapterPosition();
                if (position2 == -1) {
                    entry = null;
                } else {
                    entry = cellAdapter.differ.getItem(position2);
                }
                if (entry != null) {
                    cellAdapter.onEntryClick.invoke(entry);
                    return;
                }
                return;
            case 6:
                CloudRecordViewHolder recordHolder = (CloudRecordViewHolder) target2;
                MultiViewAdapter recordAdapter = (MultiViewAdapter) object;
                int position3 = recordHolder.getAdapterPosition();
                if (position3 != -1) {
                    ActivityContext activityContext = (ActivityContext) recordAdapter.host;
                    // The record comes from the differ's current list at the holder's live
                    // position.
                    CloudRecord record = (CloudRecord) ((ListDiffer) recordAdapter.differ).currentList.get(position3);
                    activityContext.invoke(record);
                    return;
                }
                return;
            case 7:
                ((ActivityContext) target2).invoke((CodeTableEntry) object);
                return;
            case 8:
                ((ExtendedDictActions) target2).invoke(((DictHeaderHolder) object).item);
                return;
            case 9:
                ((ExtendedDictActions) target2).invoke(((DictEntryHolder) object).item);
                return;
            case 10:
                ((ExtendedDictActions) target2).invoke(((DictEntryHolder) object).item);
                return;
            case 11:
                RowListAdapter rowAdapter = (RowListAdapter) target2;
                ((SettingsRowSelectFunction) rowAdapter.callback).invoke(((SettingsRowViewHolder) object).getAdapterPosition());
                return;
            case 12:
                PaidFeatureGuard.handleClick((androidx.appcompat.app.AlertDialog) target2, (BaseFragment) object, view);
                return;
            case 13:
                OptionViewHolder optionHolder = (OptionViewHolder) target2;
                RowListAdapter rowAdapter2 = (RowListAdapter) object;
                int position4 = optionHolder.getAdapterPosition();
                if (position4 != -1) {
                    ((ActivityContext) rowAdapter2.callback).invoke(position4);
                    return;
                }
                return;
            case 14:
                ((PlanClickHandler) target2).invoke(((PlanItem) object).plan);
                return;
            case 15:
                ((PlanClickHandler) target2).invoke(((PlanItem) object).plan);
                return;
            case 16:
                PrefixRowHolder prefixRowHolder = (PrefixRowHolder) target2;
                SettingsRowAdapter prefixAdapter2 = (SettingsRowAdapter) object;
                SettingsRowAdapter observers = prefixAdapter2;
                ArrayList arrayList2 = (ArrayList) prefixAdapter2.items;
                int position5 = prefixRowHolder.getAdapterPosition();
                if (position5 != -1) {
                    // Removes the row and notifies the removal. The rows after it shift up, so
                    // they are marked changed too; with 5 items and a removal at 1, 4 remain and
                    // rows 1 to 3 are rebound.
                    arrayList2.remove(position5);
                    observers.notifyItemRangeRemoved(position5, 1);
                    observers.notifyItemRangeChanged(position5, arrayList2.size() - position5, (Object) null);
                    return;
                }
                return;
            case 17:
                SettingsHubScreen hubScreen = (SettingsHubScreen) target2;
                HubRowHolder hubRowHolder = (HubRowHolder) object;
                // Opens the holder's destination with its extras, passing the hub row looked up by
                // the holder's key.
                hubScreen.openDestination(hubRowHolder.destination, (SettingsHubRow) hubScreen.rowsById.get(hubRowHolder.rowKey), hubRowHolder.extras);
                return;
            case 18:
                SettingsHubScreen hubScreen2 = (SettingsHubScreen) target2;
                hubScreen2.resultsCallback.invoke((SettingsSearchResult) object);
                return;
            // Any kind not listed above is handled here like kind 13: a choice holder's position
            // goes to the row adapter's callback.
            default:
                ChoiceViewHolder choiceHolder = (ChoiceViewHolder) target2;
                RowListAdapter rowAdapter3 = (RowListAdapter) object;
                int position6 = choiceHolder.getAdapterPosition();
                if (position6 != -1) {
                    ((ActivityContext) rowAdapter3.callback).invoke(position6);
                    return;
                }
                return;
        }
    }
}
