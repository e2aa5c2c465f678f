/*
 * Walks an ImmutableList in both directions with a cursor that sits between elements. next reads
 * at the cursor and then advances it, while previous steps back first and then reads. Every
 * mutating method throws UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Read-only list iterator over a read-only list, starting at a given index.
 */
public final class ImmutableIterator implements ListIterator {
    public final ImmutableList list;
    /**
     * The cursor is the index that next will return. For example, at 2, next returns element 2 and
     * previous returns element 1.
     */
    public int position;

    public ImmutableIterator(ImmutableList list, int start) {
        this.list = list;
        this.position = start;
    }

    @Override
    public boolean hasNext() {
        // The cursor is compared with the list's size at each call, not with a size taken when the
        // iterator was made.
        return this.position < this.list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.list.get(this.position++);
    }

    @Override
    public boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return this.list.get(--this.position);
    }

    @Override
    public int nextIndex() {
        return this.position;
    }

    @Override
    public int previousIndex() {
        // This is -1 while the cursor is at the start of the list.
        return this.position - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
