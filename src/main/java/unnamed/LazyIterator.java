/*
 * Forwards hasNext and next to delegate and refuses remove. delegate must be set before use, or
 * the calls throw NullPointerException.
 */
package unnamed;

import java.util.Iterator;

/**
 * A read-only iterator over another iterator.
 */
public final class LazyIterator implements Iterator {
    public Iterator delegate;

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public Object next() {
        return this.delegate.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
