/*
 * A RecyclerView row holder that only wraps its row view and adds no state of its own.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChoiceViewHolder extends RecyclerView.ViewHolder {
    public ChoiceViewHolder(View view) {
        super(view);
    }
}
