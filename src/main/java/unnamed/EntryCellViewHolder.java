/*
 * A RecyclerView row holder that only wraps the given view; it adds no fields or behaviour of its
 * own.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EntryCellViewHolder extends RecyclerView.ViewHolder {
    public EntryCellViewHolder(View view) {
        super(view);
    }
}
