package unnamed;

import java.util.ArrayList;

/**
 * Base of the list item animators: rows waiting for their remove or add animation, and the
 * callbacks an animation listener calls when a row's animation ends.
 */
public abstract class ItemAnimatorBase {
    /**
     * These are plain lists with no locking, and RecyclerView animates on the main thread, so use
     * them only there.
     */
    public final ArrayList<ViewHolderBase> pendingRemovals = new ArrayList<>();
    public final ArrayList<ViewHolderBase> pendingAdditions = new ArrayList<>();

    /** Reports that the row's animation is over. */
    public abstract void dispatchFinished(ViewHolderBase holder);

    /** Reports the end of all animations once nothing is pending or running. */
    public abstract void dispatchIfDone();
}
