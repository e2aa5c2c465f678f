/*
 * Forwards the six reading and positioning calls of ListIterator to delegate. remove, set and add
 * throw UnsupportedOperationException, so the underlying list cannot be changed through this
 * iterator.
 */
package unnamed;

import java.util.ListIterator;

/**
 * A read-only list iterator over another list iterator.
 */
public final class LazyListIterator implements ListIterator {
    /**
     * Must be set before any call; until then each forwarded call throws NullPointerException.
     */
    public ListIterator delegate;

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public Object next() {
        return this.delegate.next();
    }

    @Override
    public boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override
    public Object previous() {
        return this.delegate.previous();
    }

    @Override
    public int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override
    public int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
