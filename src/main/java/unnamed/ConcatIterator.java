/*
 * An iterator that yields every element of the first iterator and then every element of the
 * second. The first is checked on every call, so it is fully drained before the second is touched.
 */
package unnamed;

import java.util.Iterator;

public final class ConcatIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;

    public ConcatIterator(Iterator first, Iterator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean hasNext() {
        if (this.first.hasNext() || this.second.hasNext()) {
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        if (this.first.hasNext()) {
            return this.first.next();
        }
        return this.second.next();
    }
}
