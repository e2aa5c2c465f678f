/*
 * Immutable list over the first length slots of an array, starting at offset zero. Indexing,
 * copying and size all use length rather than the array's size.
 */
package unnamed;

import java.util.Objects;

public final class SmallImmutableList extends ImmutableListBase {

    public static final SmallImmutableList EMPTY = new SmallImmutableList(0, new Object[0]);

    public final transient Object[] elements;

    public final transient int length;

    /**
     * The array is stored as given, not copied, and it may be longer than length.
     */
    public SmallImmutableList(int length, Object[] objects) {
        this.elements = objects;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkIndex(index, this.length);
        Object obj = this.elements[index];
        // Slots inside the range must be non-null; a null element fails here instead of being
        // returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int copyTo(Object[] objects) {
        Object[] objectArr = this.elements;
        int length = this.length;
        // Copies exactly length elements to the start of the target and returns that count.
        System.arraycopy(objectArr, 0, objects, 0, length);
        return length;
    }

    @Override
    public final int endOffset() {
        return this.length;
    }

    @Override
    public final int startOffset() {
        return 0;
    }

    @Override
    public final Object[] backingArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
