/*
 * A RecyclerView row holder that keeps just the view it was built with and adds nothing to
 * ViewHolder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EntryViewHolder extends RecyclerView.ViewHolder {
    public EntryViewHolder(View view) {
        super(view);
    }
}
