/*
 * Read-only List base: every index-based mutator throws UnsupportedOperationException, and the
 * query methods are built on iteration. equals, hashCode, indexOf and lastIndexOf walk the
 * elements, while the iterators and subList return views over this list. Subclasses supply the
 * size and the elements these views read.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class AbstractReadOnlyList extends AbstractCollectionBase implements List {
    public AbstractReadOnlyList() {}

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any List with the same size and equal elements in order is equal, whatever its class, as
        // the List contract requires.
        if (!(other instanceof List)) {
            return false;
        }
        Collection otherCollection = (Collection) other;
        if (size() != otherCollection.size()) {
            return false;
        }
        Iterator otherIt = otherCollection.iterator();
        Iterator selfIt = iterator();
        // The sizes already match, so otherIt keeps pace with selfIt through the whole walk.
        while (selfIt.hasNext()) {
            if (!Intrinsics.areEqual(selfIt.next(), otherIt.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Iterator iterator = iterator();
        int hashCode = 1;
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            int elementHash = obj == null ? 0 : obj.hashCode();
            // Follows the List.hashCode formula. For [1, 2]: 1 -> 31*1+1 = 32 -> 31*32+2 = 994.
            hashCode = (hashCode * 31) + elementHash;
        }
        return hashCode;
    }

    @Override
    public int indexOf(Object obj) {
        // Linear scan from the front that returns the first matching position, or -1.
        int index = 0;
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (Intrinsics.areEqual(item, obj)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return new IndexedIterator(0, this);
    }

    @Override
    public int lastIndexOf(Object obj) {
        // Starts past the last element and walks backward. After previous(), nextIndex() is the
        // index of the element just returned, so searching a in [a, b, a] returns 2.
        ListIterator it = listIterator(size());
        while (it.hasPrevious()) {
            Object item = it.previous();
            if (Intrinsics.areEqual(item, obj)) {
                return it.nextIndex();
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return new ListIteratorAdapter(this, 0);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        return new SubListView(this, fromIndex, toIndex);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ListIteratorAdapter(this, index);
    }

    /**
     * The int argument is ignored.
     */
    public AbstractReadOnlyList(int i) {}
}
