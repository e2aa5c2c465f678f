package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The kept views of one view type: at most maxSize. */
public final class ViewCacheSlot {
    /**
     * 5 until setMaxRecycledViews sets another limit for the type.
     */
    public int maxSize = 5;
    public final ArrayList<RecyclerView.ViewHolder> views = new ArrayList<>();
}
