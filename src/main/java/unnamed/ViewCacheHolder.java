/*
 * Replaces RecyclerView's recycled-view pool with per-view-type lists held in slots. A recycled
 * holder is added to its type's list up to that slot's maxSize, and holders are taken back from
 * the end of the list.
 */
package unnamed;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

/** A recycled-view pool of candidate lists, with a limit per view type (getSlot(type).maxSize). */
public final class ViewCacheHolder extends RecyclerView.RecycledViewPool {
    public final SparseArray<ViewCacheSlot> slots = new SparseArray<>();

    /**
     * The slot is created on first use, so a type's limit can be set before any view is recycled.
     * New slots start at ViewCacheSlot's default of 5.
     */
    public ViewCacheSlot getSlot(int viewType) {
        ViewCacheSlot slot = slots.get(viewType);
        if (slot == null) {
            slot = new ViewCacheSlot();
            slots.put(viewType, slot);
        }
        return slot;
    }

    @Override
    public RecyclerView.ViewHolder getRecycledView(int viewType) {
        ViewCacheSlot slot = slots.get(viewType);
        if (slot == null || slot.views.isEmpty()) {
            return null;
        }
        // Returns the holder added most recently (last in, first out).
        return slot.views.remove(slot.views.size() - 1);
    }

    @Override
    public void putRecycledView(RecyclerView.ViewHolder holder) {
        ViewCacheSlot slot = getSlot(holder.getItemViewType());
        // A full slot drops the holder, and a holder already in the list is not added twice.
        if (slot.views.size() < slot.maxSize && !slot.views.contains(holder)) {
            slot.views.add(holder);
        }
    }

    @Override
    public int getRecycledViewCount(int viewType) {
        ViewCacheSlot slot = slots.get(viewType);
        return slot == null ? 0 : slot.views.size();
    }

    @Override
    public void setMaxRecycledViews(int viewType, int max) {
        ViewCacheSlot slot = getSlot(viewType);
        slot.maxSize = max;
        // Lowering the limit drops the newest holders: 5 kept with a new max of 2 leaves the first
        // 2.
        while (slot.views.size() > max) {
            slot.views.remove(slot.views.size() - 1);
        }
    }

    @Override
    public void clear() {
        // Only the held views are emptied; the slots and their limits stay.
        for (int i = 0; i < slots.size(); i++) {
            slots.valueAt(i).views.clear();
        }
    }
}
