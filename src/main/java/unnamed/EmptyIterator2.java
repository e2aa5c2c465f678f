/*
 * Iterator that never yields an element: hasNext returns false and next throws
 * NoSuchElementException for every kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EmptyIterator2 implements Iterator<Object> {

    /**
     * Shared kind-0 instance for places needing an empty iterator.
     */
    public static final EmptyIterator2 EMPTY_ITERATOR = new EmptyIterator2(0);
    public final int kind;

    public EmptyIterator2(int i) {
        this.kind = i;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                throw new NoSuchElementException();
            default:
                throw new NoSuchElementException();
        }
    }

    @Override
    public final void remove() {
        // Only remove differs by kind: kind 0 throws IllegalStateException, any other kind
        // UnsupportedOperationException.
        switch (this.kind) {
            case 0:
                throw new IllegalStateException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
