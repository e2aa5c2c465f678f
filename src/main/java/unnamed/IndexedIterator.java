package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Iterates a list by index, from index up to its current size.
 */
public class IndexedIterator implements Iterator {
    public int index;
    public final List list;

    public IndexedIterator(int index, List list) {
        this.index = index;
        this.list = list;
    }

    /** Iterates the element descriptors of a descriptor. */
    public IndexedIterator(Descriptor descriptor) {
        // Starts at the first element descriptor.
        this(0, descriptor.getElements());
    }

    @Override
    public boolean hasNext() {
        // Size is read on each call, so elements added to the list during iteration are visited
        // too.
        return this.index < this.list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.list.get(this.index++);
    }

    @Override
    public void remove() {
        // Always throws, so the list is never changed through this iterator.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
