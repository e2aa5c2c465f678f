package unnamed;

import java.util.AbstractCollection;

/**
 * Base of the read-only collections: adds reject, and array-backed subclasses expose their backing
 * array and the slot range they use.
 */
public abstract class ImmutableCollection extends AbstractCollection {
    public final int kind;

    public ImmutableCollection(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean add(Object element) {
        // The mutators are final and always throw, so a subclass cannot allow changes.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /** Copies the elements into target from index 0 and returns how many were written. */
    public int copyInto(Object[] target) {
        int i = 0;
        for (Object element : this) {
            // target needs at least size() slots, or ArrayIndexOutOfBoundsException is thrown
            // partway through.
            target[i++] = element;
        }
        return i;
    }

    /** The backing array, or null when the elements are not held in one. */
    public Object[] backingArray() {
        // A subclass that returns an array must also override startOffset and endOffset, which
        // throw here.
        return null;
    }

    public int startOffset() {
        throw new UnsupportedOperationException();
    }

    public int endOffset() {
        throw new UnsupportedOperationException();
    }
}
