/*
 * Holds one option row's view for a RecyclerView adapter and adds nothing to the base holder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public OptionViewHolder(View view) {
        super(view);
    }
}
