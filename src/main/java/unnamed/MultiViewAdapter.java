/*
 * Adapts three kinds of list to row views, with the mode fixed by which constructor runs: 0 shows
 * cloud records from a ListDiffer that diffs new lists on a shared two-thread pool, 1 shows a
 * custom code table of header, code and empty rows, and 2 shows a plan picker. The fields differ,
 * host and items hold different types in each mode, so every method switches on mode before
 * casting them. Each mode takes its list through its own entry point: submitList for mode 0,
 * setItems for mode 1, and the constructor's list for mode 2.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritor.loginputandroid.R;
import com.selritor.loginputandroid.cloud.CloudRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MultiViewAdapter extends ItemAdapterBase {
    // 0: cloud records, 1: custom code table, 2: plan picker
    public final int mode;
    /**
     * Mode 0: the ListDiffer; mode 1: the CodeTableHandler passed to each delete button's
     * listener; mode 2: the ArrayList of PlanItem rows.
     */
    public final Object differ;
    /**
     * Modes 0 and 1: the ActivityContext; mode 2: the PlanClickHandler for whole-row clicks.
     */
    public final ItemListener host;
    /**
     * Mode 0: the set of record names whose badge is shown; mode 1: the ArrayList of ItemModel
     * rows; mode 2: the PlanClickHandler for the action view.
     */
    public final Object items;

    /**
     * Builds the mode 0 adapter: its ListDiffer reports updates through a callback bound to this
     * adapter, runs diffs on the shared executor, and gets the Holder added to its listeners.
     */
    public MultiViewAdapter(ActivityContext host) {
        this.mode = 0;
        Holder listener = new Holder(this);
        Object shared = ListDiffer.DEFAULT;
        ListUpdateCallback updateCallback = new ListUpdateCallback(9, this);
        ExecutorService executorService;
        // The pool is created lazily under ExecutorHolder.LOCK, so concurrent first constructions
        // make only one pool, and later mode 0 adapters reuse it.
        synchronized (ExecutorHolder.LOCK) {
            if (ExecutorHolder.executor == null) {
                ExecutorHolder.executor = Executors.newFixedThreadPool(2);
            }
            executorService = ExecutorHolder.executor;
        }
        this.differ = new ListDiffer(updateCallback, new ListUpdateCallback(14, executorService));
        ((ListDiffer) this.differ).listeners.add(listener);
        this.host = host;
        // Starts empty; binding only checks membership in it.
        this.items = new LinkedHashSet();
    }

    /**
     * Replaces all rows in one step and refreshes every row; items must be the mode 1 ArrayList,
     * and a null list fails at list.getClass() before anything is cleared.
     */
    public void setItems(List list) {
        list.getClass();
        Object current = this.items;
        ((ArrayList) current).clear();
        ((ArrayList) current).addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Builds the code table adapter with an empty row list that setItems fills later.
     */
    public MultiViewAdapter(ActivityContext host, CodeTableHandler handler) {
        this.mode = 1;
        this.differ = handler;
        this.host = host;
        this.items = new ArrayList();
    }

    /**
     * Builds the plan picker; the plan list is kept as given, so counting and binding read it
     * directly.
     */
    public MultiViewAdapter(ArrayList plans, PlanClickHandler rowHandler, PlanClickHandler actionHandler) {
        this.mode = 2;
        this.differ = plans;
        this.host = rowHandler;
        this.items = actionHandler;
    }

    @Override
    public final int getItemCount() {
        int mode = this.mode;
        Object items = this.items;
        Object differ = this.differ;
        switch (mode) {
            case 0:
                // Counts currentList, which the diff branch of submitList does not set, so a list
                // still being diffed is not counted yet.
                return ((ListDiffer) differ).currentList.size();
            case 1:
                return ((ArrayList) items).size();
            default:
                return ((ArrayList) differ).size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        switch (this.mode) {
            case 1:
                ItemModel item = (ItemModel) ((ArrayList) this.items).get(i);
                // View types 0, 1 and 2 for header, code and empty rows must match the cases in
                // onCreateViewHolder.
                int viewType = 0;
                if (!(item instanceof HeaderRow)) {
                    if (item instanceof CodeRow) {
                        viewType = 1;
                    } else if (item instanceof EmptyRow) {
                        viewType = 2;
                    } else {
                        // Any other row class reaches throwUnknownType instead of getting a type.
                        MultiKeyManager.throwUnknownType();
                    }
                }
                return viewType;
            default:
                // Modes 0 and 2 use a single row layout each and take the base class's type.
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int i) {
        int mode = this.mode;
        // 8 and 0 are View.GONE and View.VISIBLE; the badge stays hidden unless the record's name
        // is in the set.
        int visibility = 8;
        Object items = this.items;
        ItemListener host = this.host;
        Object differ = this.differ;
        switch (mode) {
            case 0:
                CloudRecordViewHolder recordHolder = (CloudRecordViewHolder) holder;
                Object element = ((ListDiffer) differ).currentList.get(i);
                element.getClass();
                CloudRecord record = (CloudRecord) element;
                CloudRecordBinding binding = recordHolder.binding;
                ((TextView) binding.fifth).setText(record.getName());
                TextView descriptionView = (TextView) binding.second;
                String description = record.getDescription();
                if (description.length() == 0) {
                    description = "—";
                }
                descriptionView.setText(description);
                TextView metaView = (TextView) binding.fourth;
                // Example: uploader u1 with 12 downloads and 3 up-votes gives "u1 · ↓12 · 👍3";
                // with 0 up-votes the last part is left out.
                StringBuilder sb = new StringBuilder();
                sb.append(record.getUploadUserName());
                sb.append(" · ↓");
                sb.append(record.getDownloadTimes());
                if (record.getVoteUpTimes() > 0) {
                    sb.append(" · 👍");
                    sb.append(record.getVoteUpTimes());
                }
                metaView.setText(sb.toString());
                TextView badgeView = (TextView) binding.third;
                // The name is looked up through the holder's own adapter, whose items in mode 0 is
                // the LinkedHashSet.
                if (((LinkedHashSet) recordHolder.adapter.items).contains(record.getRecordName())) {
                    visibility = 0;
                }
                badgeView.setVisibility(visibility);
                return;
            case 1:
                ItemModel item = (ItemModel) ((ArrayList) items).get(i);
                if (item instanceof HeaderRow) {
                    HeaderViewHolder2 headerHolder = (HeaderViewHolder2) holder;
                    headerHolder.headerText.setText(((HeaderRow) item).title);
                    return;
                } else if (!(item instanceof EmptyRow)) {
                    if (item instanceof CodeRow) {
                        CodeViewHolder codeHolder = (CodeViewHolder) holder;
                        CodeRow codeRow = (CodeRow) item;
                        ActivityContext activity = (ActivityContext) host;
                        CodeTableHandler handler = (CodeTableHandler) differ;
                        CodeTableEntry entry = codeRow.entry;
                        codeHolder.codeText.setText(entry.code);
                        codeHolder.tableText.setText(entry.table);
                        TextView weightView = codeHolder.weightText;
                        View itemView = codeHolder.itemView;
                        // The weight text comes from a string resource formatted with the entry's
                        // integer weight.
                        weightView.setText(itemView.getContext()
                                .getString(R.string.custom_codetable_weight_value, Integer.valueOf(entry.weight)));
                        // Listeners are set on every bind so that a reused holder acts on this
                        // row's entry, not an earlier one.
                        itemView.setOnClickListener(new DispatchingClickListener(activity, 7, entry));
                        View deleteButton = codeHolder.deleteButton;
                        deleteButton.setContentDescription(itemView.getContext().getString(R.string.delete));
                        // The delete listener gets the code table handler together with both the
                        // entry and its CodeRow.
                        deleteButton.setOnClickListener(new DispatchingClickListener2(handler, entry, codeRow, 1));
                        return;
                    }
                    MultiKeyManager.throwUnknownType();
                    return;
                } else {
                    return;
                }
            default:
                PlanViewHolder planHolder = (PlanViewHolder) holder;
                PlanItem plan = (PlanItem) ((ArrayList) differ).get(i);
                PlanClickHandler rowHandler = (PlanClickHandler) host;
                PlanClickHandler actionHandler = (PlanClickHandler) items;
                plan.getClass();
                planHolder.nameView.setText(plan.plan);
                planHolder.checkBox.setChecked(plan.selected);
                // The action view gets a listener only for plans with an action; otherwise it is
                // hidden and its listener cleared, so a reused holder cannot fire for an earlier
                // plan.
                if (plan.hasAction) {
                    planHolder.actionView.setVisibility(0);
                    planHolder.actionView.setOnClickListener(new DispatchingClickListener(actionHandler, 14, plan));
                } else {
                    planHolder.actionView.setVisibility(8);
                    planHolder.actionView.setOnClickListener(null);
                }
                planHolder.itemView.setOnClickListener(new DispatchingClickListener(rowHandler, 15, plan));
                return;
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tab4_cloud_record, viewGroup, false);
                // missingId always holds the ID about to be looked up, so when a lookup returns
                // null the error names the first missing view.
                int missingId = R.id.tv_description;
                TextView descriptionView = (TextView) ChildViewFinder.findChildView(inflate, R.id.tv_description);
                if (descriptionView != null) {
                    missingId = R.id.tv_downloaded_badge;
                    TextView badgeView = (TextView) ChildViewFinder.findChildView(inflate, R.id.tv_downloaded_badge);
                    if (badgeView != null) {
                        missingId = R.id.tv_meta;
                        TextView metaView = (TextView) ChildViewFinder.findChildView(inflate, R.id.tv_meta);
                        if (metaView != null) {
                            missingId = R.id.tv_name;
                            TextView nameView = (TextView) ChildViewFinder.findChildView(inflate, R.id.tv_name);
                            if (nameView != null) {
                                // The binding takes the root, then description, badge, meta and
                                // name, which onBindViewHolder reads as second, third, fourth and
                                // fifth.
                                return new CloudRecordViewHolder(this, new CloudRecordBinding((LinearLayout) inflate, descriptionView, badgeView, metaView, nameView, 5));
                            }
                        }
                    }
                }
                // Reached only when one of the four lookups returned null.
                ErrorReporter.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                return null;
            case 1:
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                // i is the view type from getItemViewType; type 1 and any unknown type get a code
                // row holder.
                switch (i) {
                    case 0:
                        View headerView = inflater.inflate(R.layout.item_custom_codetable_header, viewGroup, false);
                        Objects.requireNonNull(headerView);
                        return new HeaderViewHolder2(headerView);
                    case 1:
                    default:
                        return new CodeViewHolder(Objects.requireNonNull(inflater.inflate(R.layout.item_custom_codetable, viewGroup, false)));
                    case 2:
                        View emptyView = inflater.inflate(R.layout.item_custom_codetable_empty, viewGroup, false);
                        Objects.requireNonNull(emptyView);
                        return new EmptyViewHolder(emptyView);
                }
            default:
                View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_plan_picker_row, viewGroup, false);
                Objects.requireNonNull(rowView);
                return new PlanViewHolder(rowView);
        }
    }

    /**
     * Works only in mode 0, since differ is cast to ListDiffer; every call increments the
     * generation, even when the list is unchanged.
     */
    public void submitList(List list) {
        ListDiffer listDiffer = (ListDiffer) this.differ;
        ListUpdateCallback updateCallback = listDiffer.updateCallback;
        int generation = listDiffer.generation + 1;
        listDiffer.generation = generation;
        List previous = listDiffer.list;
        // The same list reference is ignored; two nulls also end here, so previous is non-null in
        // the removal branch.
        if (list != previous) {
            if (list == null) {
                int size = previous.size();
                listDiffer.list = null;
                listDiffer.currentList = Collections.emptyList();
                // Example: going from a 5-item list to null reports positions 0 through 4 as
                // removed.
                updateCallback.notifyRemoved(0, size);
                listDiffer.dispatchListChanged();
            } else if (previous == null) {
                listDiffer.list = list;
                listDiffer.currentList = Collections.unmodifiableList(list);
                // A first list is published at once without a diff and reported as all rows
                // inserted from position 0.
                updateCallback.notifyInserted(0, list.size());
                listDiffer.dispatchListChanged();
            } else {
                // the generation lets a finished diff detect that a newer list was submitted
                ((Executor) listDiffer.config.target).execute(new DiffRunnable(listDiffer, previous, list, generation));
            }
        }
    }
}
