package unnamed;

import android.view.View;

/** The holder of one row of an {@link ItemAdapter}. */
public class ItemViewHolder extends ViewHolderBase {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's position in its adapter, or -1 when it is not bound to one. */
    public final int position() {
        // Read on each call rather than kept, as a row can move between bindings.
        return getBindingAdapterPosition();
    }
}
