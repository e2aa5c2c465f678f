package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds nothing to its base; only passes the view through.
 */
public final class EmptyViewHolder extends ViewHolderBase {
    public EmptyViewHolder(View view) {
        super(view);
    }

}
