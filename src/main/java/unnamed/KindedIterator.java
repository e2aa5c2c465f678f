/*
 * Yields its one value exactly once, then reports no more elements. Removal is refused because the
 * collection it iterates is read-only.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over a single value; kind tells which holder made it (1: a one-element set).
 */
public final class KindedIterator implements Iterator {
    public final int kind;
    public final Object value;
    public boolean hasNext = true;

    public KindedIterator(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public Object next() {
        if (!this.hasNext) {
            throw new NoSuchElementException();
        }
        // Cleared before returning, so a second next() throws NoSuchElementException.
        this.hasNext = false;
        return this.value;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
