/*
 * A read-only Collection base. Subclasses supply the element count through getSize and the
 * elements through iterator, and every query here works by walking that iterator. The mutating
 * methods are final and always throw UnsupportedOperationException, so no subclass can make them
 * succeed. size must agree with the iterator's count, since both toArray versions size their
 * arrays from it.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 * Read-only collection whose size comes from getSize(); every change throws.
 */
public abstract class AbstractCollectionBase implements Collection {
    /**
     * Must equal the number of elements the iterator yields. With more elements, toArray writes
     * past its array end; with fewer, the array ends in nulls.
     */
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public boolean contains(Object element) {
        for (Object item : this) {
            // Null-aware equality: a null element matches only a null argument, others use equals,
            // so contains(null) works without throwing.
            if (item == null ? element == null : item.equals(element)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean containsAll(Collection elements) {
        // One full scan of this collection per argument element; an empty argument collection
        // gives true.
        for (Object element : elements) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public Object[] toArray() {
        Object[] result = new Object[size()];
        int i = 0;
        for (Object item : this) {
            result[i++] = item;
        }
        return result;
    }

    @Override
    public Object[] toArray(Object[] array) {
        int size = size();
        // Reuses the caller's array when it is big enough. Otherwise reflection makes a new array
        // of the same component type, so a String[] argument still gives a String[] back.
        Object[] result = array.length >= size
                ? array
                : (Object[]) java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), size);
        int i = 0;
        for (Object item : this) {
            result[i++] = item;
        }
        // A longer caller array gets null right after the last element. For example, size 2 in a
        // length-4 array sets index 2 and leaves index 3 as it was.
        if (result.length > size) {
            result[size] = null;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        boolean first = true;
        for (Object item : this) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            // A collection that contains itself prints a placeholder instead of recursing into its
            // own toString.
            sb.append(item == this ? "(this Collection)" : String.valueOf(item));
        }
        return sb.append(']').toString();
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
