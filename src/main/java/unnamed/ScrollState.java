/*
 * Plain mutable holder for a list view, its scroll offset, its first and last visible positions
 * and a pending-update flag.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollState {
    public boolean pendingUpdate;
    public int scrollOffset;
    public RecyclerView listView;
    public int firstVisible;
    public int lastVisible;
}
