package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A dictionary list row; item is what the row shows and what a tap on it acts on. */
public final class DictEntryHolder extends RecyclerView.ViewHolder {
    /**
     * Starts null until assigned; a tap before that has no item to act on.
     */
    public Object item;

    public DictEntryHolder(View view) {
        super(view);
    }
}
