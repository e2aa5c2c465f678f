/*
 * Read-only window over a java.util.List that checks its bounds once when built and then shifts
 * each read index by fromIndex.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * Read-only view of list elements fromIndex (inclusive) to toIndex (exclusive).
 */
public final class SubListView extends AbstractReadOnlyList implements RandomAccess {
    public final List list;
    public final int fromIndex;
    public final int size;

    public SubListView(List list, int fromIndex, int toIndex) {
        int listSize = list.size();
        // Bounds are checked against the list size at construction only; fromIndex equal to
        // toIndex is allowed and gives an empty view.
        if (fromIndex < 0 || toIndex > listSize) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + listSize);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
        this.list = list;
        this.fromIndex = fromIndex;
        // Example: fromIndex 2 and toIndex 5 give size 3, and get(0) reads list element 2.
        this.size = toIndex - fromIndex;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + this.size);
        }
        return this.list.get(this.fromIndex + index);
    }

    @Override
    public int getSize() {
        return this.size;
    }
}
