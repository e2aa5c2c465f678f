/*
 * Iterates an ArraySet's slots up to its count, reading its values array directly.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates an ArraySet by slot; remove() removes the element last returned.
 */
public final class ArraySetIterator implements Iterator {
    public final ArraySet set;
    public int index;
    public boolean canRemove;

    public ArraySetIterator(ArraySet set) {
        this.set = set;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.set.count;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object result = this.set.values[this.index];
        this.index++;
        this.canRemove = true;
        return result;
    }

    @Override
    public void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException("Call next() before removing an element.");
        }
        // An index of 3 after returning slot 2 drops back to 2, so slot 2 is removed and next
        // reads that slot again.
        this.index--;
        this.set.removeAt(this.index);
        // Clearing the flag allows only one remove per call to next.
        this.canRemove = false;
    }
}
