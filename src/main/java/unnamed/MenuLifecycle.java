package unnamed;

/**
 * A menu whose item-change notifications can be held back while it is refilled: between
 * beginUpdate and the matching endUpdate, changes are only noted, and the last endUpdate reports
 * them once through onItemsChanged.
 */
public class MenuLifecycle {
    public int updateDepth;
    public boolean changedWhileUpdating;

    public void beginUpdate() {
        updateDepth++;
    }

    public void endUpdate() {
        // Extra endUpdate calls at depth zero are ignored. Only the outermost end reports, and
        // only if a change was noted while updating.
        if (updateDepth > 0 && --updateDepth == 0 && changedWhileUpdating) {
            changedWhileUpdating = false;
            onItemsChanged();
        }
    }

    /** Notes a change of the items; reported at once unless an update is running. */
    public void itemsChanged() {
        if (updateDepth > 0) {
            changedWhileUpdating = true;
        } else {
            onItemsChanged();
        }
    }

    /** Called when the items changed; a subclass refreshes what shows them. */
    public void onItemsChanged() {
    }
}
