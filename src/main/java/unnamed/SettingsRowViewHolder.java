/*
 * Holds one settings row view for the list and adds nothing to RecyclerView.ViewHolder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SettingsRowViewHolder extends RecyclerView.ViewHolder {
    public SettingsRowViewHolder(View view) {
        super(view);
    }
}
