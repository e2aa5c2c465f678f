/*
 * The diff is computed on whichever thread calls run, and only the step that applies it is posted
 * to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Works out, on the differ's executor, how newList differs from oldList, then on the main thread
 * shows newList and reports the changes, unless a newer list was submitted meanwhile.
 */
public final class DiffRunnable implements Runnable {
    public final ListDiffer differ;
    public final List oldList;
    public final List newList;
    public final int generation;

    public DiffRunnable(ListDiffer differ, List oldList, List newList, int generation) {
        this.differ = differ;
        this.oldList = oldList;
        this.newList = newList;
        this.generation = generation;
    }

    @Override
    public void run() {
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Both callbacks use equals, so an item whose contents changed counts as a removal
                // plus an insertion rather than a change.
                return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
            }
        });
        new Handler(Looper.getMainLooper()).post(() -> {
            // Stale results are dropped: if differ.generation is 2 while this task holds 1, the
            // list stays as it is and nothing is dispatched.
            if (differ.generation == generation) {
                // The lists are replaced before the updates are dispatched, so the differ already
                // holds newList when the update callback runs.
                differ.list = newList;
                differ.currentList = Collections.unmodifiableList(newList);
                result.dispatchUpdatesTo(differ.updateCallback);
                differ.dispatchListChanged();
            }
        });
    }
}
