package unnamed;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Read-only list iterator over a list, starting at index (0..size).
 */
public class ListIteratorAdapter extends IndexedIterator implements ListIterator {
    public ListIteratorAdapter(List list, int index) {
        super(index, list);
        int size = list.size();
        // index may equal size, which places the iterator after the last element, so size 3 allows
        // 0 to 3.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    @Override
    public boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public int nextIndex() {
        return this.index;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Decrements before get, so from index 2 this returns element 1 and leaves the index at 1.
        return this.list.get(--this.index);
    }

    @Override
    public int previousIndex() {
        // -1 at the start, as ListIterator requires.
        return this.index - 1;
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
