/*
 * Shows candidate entries as text items in a RecyclerView. setItems copies the list and clears the
 * selection, while select redraws only the positions whose highlight changed. Each bind sets the
 * word, the selected state and fresh click handlers for that entry.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The row of candidates: one text item per candidate word, with one item selectable for hardware
 * keyboard navigation. A tap calls onClick and a long press onLongClick with the candidate.
 */
public class CandidateBarAdapter extends RecyclerView.Adapter<CandidateBarAdapter.ItemHolder> {
    /** The candidate state the bar shows (a CandidateState), or null. */
    public final Object source;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final int itemLayout;
    public final boolean floating;
    /**
     * Replaced as a whole by setItems rather than changed in place.
     */
    public List<CodeTableEntry> items = new ArrayList<>();
    /** -1 when no item is selected. */
    public int selectedIndex = -1;

    public CandidateBarAdapter(Object source, Function1 onClick, Function1 onLongClick, int itemLayout, boolean floating) {
        this.source = source;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.itemLayout = itemLayout;
        this.floating = floating;
    }

    public void setItems(List<CodeTableEntry> list) {
        // Copied so later changes to the caller's list cannot reach the adapter without a
        // notification.
        items = new ArrayList<>(list);
        // The old index referred to the previous list, so the selection is cleared.
        selectedIndex = -1;
        notifyDataSetChanged();
    }

    /** Selects the item at index, or nothing for -1. */
    public void select(int index) {
        int old = selectedIndex;
        selectedIndex = index;
        // Only in-range positions are redrawn, so -1 or a stale index is skipped; for example,
        // select(2) after index 0 in a five-item list redraws items 0 and 2.
        if (old >= 0 && old < items.size()) {
            notifyItemChanged(old);
        }
        if (index >= 0 && index < items.size()) {
            notifyItemChanged(index);
        }
    }

    public int size() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        CodeTableEntry entry = items.get(position);
        holder.text.setText(entry.getWord());
        holder.itemView.setSelected(position == selectedIndex);
        // Handlers are set again on every bind so that a recycled view reports the entry it now
        // shows.
        holder.itemView.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.invoke(entry);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onLongClick == null) {
                // Returning false leaves the long press unconsumed when there is no callback.
                return false;
            }
            onLongClick.invoke(entry);
            return true;
        });
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ItemHolder(View view) {
            super(view);
            // The item layout's root must be a TextView, or this cast throws.
            this.text = (TextView) view;
        }
    }
}
