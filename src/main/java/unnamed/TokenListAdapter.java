package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Token rows (data.items); changeListener hears of each change made from a row. */
public abstract class TokenListAdapter extends RecyclerView.Adapter<BoomTokenViewHolder> {
    public final TypedList data = new TypedList();
    /**
     * Kept for rows to report changes; this class does not register it.
     */
    public final RecyclerView.AdapterDataObserver changeListener;

    protected TokenListAdapter(RecyclerView.AdapterDataObserver changeListener) {
        this.changeListener = changeListener;
    }

    /** Redraws the row at position. */
    public void refreshItem(int position) {
        // Rebinds only that row; other rows keep their views.
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // The count follows data.items, so changes to that list need a notify call.
        return data.items.size();
    }
}
