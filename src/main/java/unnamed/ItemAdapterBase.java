package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters: a RecyclerView adapter over {@link ViewHolderBase} rows.
 */
public abstract class ItemAdapterBase extends RecyclerView.Adapter<ViewHolderBase> {
    /** The number of rows, as {@link #getItemCount()} reports it. */
    public final int itemCount() {
        // Final, so subclasses change the count only through getItemCount.
        return getItemCount();
    }
}
