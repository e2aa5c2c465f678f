package unnamed;

/**
 * Receives list changes for its target: kind 9 forwards them to an adapter as item range
 * notifications; for kind 14 the target is the executor diffs run on.
 */
public final class ListUpdateCallback implements androidx.recyclerview.widget.ListUpdateCallback {
    public final int id;
    public final Object target;

    public ListUpdateCallback(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    /**
     * Same as onInserted, under the name some callers use.
     */
    public void notifyInserted(int position, int count) {
        onInserted(position, count);
    }

    public void notifyRemoved(int position, int count) {
        onRemoved(position, count);
    }

    @Override
    public void onInserted(int position, int count) {
        // Only an ItemAdapterBase target is notified. Any other target, such as kind 14's
        // executor, ignores the change, and id is not checked.
        if (target instanceof ItemAdapterBase) {
            ((ItemAdapterBase) target).notifyItemRangeInserted(position, count);
        }
    }

    @Override
    public void onRemoved(int position, int count) {
        if (target instanceof ItemAdapterBase) {
            ((ItemAdapterBase) target).notifyItemRangeRemoved(position, count);
        }
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        if (target instanceof ItemAdapterBase) {
            ((ItemAdapterBase) target).notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // The payload is passed on, so the adapter can rebind only the changed part.
        if (target instanceof ItemAdapterBase) {
            ((ItemAdapterBase) target).notifyItemRangeChanged(position, count, payload);
        }
    }
}
