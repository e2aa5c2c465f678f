package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The expanded grid of all candidates, with the composing text it belongs to and one item
 * selectable for hardware keyboard navigation.
 */
public final class CandidateGridAdapter extends RecyclerView.Adapter<CandidateBarAdapter.ItemHolder> {
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final int itemLayout;
    public final boolean floating;
    public List<CodeTableEntry> items;
    public String composing;
    /** -1 when no item is selected. */
    public int selectedIndex = -1;

    public CandidateGridAdapter(List<CodeTableEntry> items, String composing, Function1 onClick, Function1 onLongClick, int itemLayout, boolean floating) {
        this.items = new ArrayList<>(items);
        this.composing = composing;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.itemLayout = itemLayout;
        this.floating = floating;
    }

    public void setCandidates(String composing, List<CodeTableEntry> list) {
        this.composing = composing;
        this.items = new ArrayList<>(list);
        this.selectedIndex = -1;
        notifyDataSetChanged();
    }

    /** Selects the item at index, or nothing for -1. */
    public void select(int index) {
        int old = selectedIndex;
        selectedIndex = index;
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
    public CandidateBarAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CandidateBarAdapter.ItemHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(CandidateBarAdapter.ItemHolder holder, int position) {
        CodeTableEntry entry = items.get(position);
        holder.text.setText(entry.getWord());
        holder.itemView.setSelected(position == selectedIndex);
        holder.itemView.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.invoke(entry);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onLongClick == null) {
                return false;
            }
            onLongClick.invoke(entry);
            return true;
        });
    }
}
