/*
 * Adapter that reads its rows live from items.panel.currentState.candidates, so a state change
 * shows only after refresh triggers a full rebind. Each row is a centred TextView built in code,
 * and a tap reports the row's adapter position to onItemClicked.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The pinyin panel's list: one row per spelling of its current state; a tap picks the row. */
public final class ClickTracker extends RecyclerView.Adapter<ClickTracker.Row> {
    public final ItemCallback items;
    public final Function1 onItemClicked;

    public ClickTracker(ItemCallback items, Function1 onItemClicked) {
        this.items = items;
        this.onItemClicked = onItemClicked;
    }

    /**
     * Not cached, so size and binding always see the panel's present state.
     */
    private List current() {
        return items.panel.currentState.candidates;
    }

    public int size() {
        return current().size();
    }

    /** Shows the panel's current state. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(8, 16, 8, 16);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Row(view);
    }

    @Override
    public void onBindViewHolder(Row holder, int position) {
        // Guards against a position past the end by binding the label of a null item instead of
        // throwing.
        Object item = position < current().size() ? current().get(position) : null;
        ((TextView) holder.itemView).setText(PositionLabel.of(item));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not at bind time, so a row shifted since binding
            // reports its current index; NO_POSITION, as for a row being removed, is ignored.
            int index = holder.getBindingAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                onItemClicked.invoke(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public Row(View itemView) {
            super(itemView);
        }
    }
}
