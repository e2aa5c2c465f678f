/*
 * Exposes a fixed Defaults array as a read-only, random-access list and keeps a parallel hashes
 * array beside it. Lookups accept only Defaults instances; any other object returns false or -1
 * without reaching the base class.
 */
package unnamed;

import java.util.RandomAccess;

public final class ElementArrayList extends AbstractReadOnlyList implements RandomAccess {
    public final Defaults[] elements;
    public final int[] hashes;

    public ElementArrayList(Defaults[] elements, int[] hashes) {
        super(0);
        this.elements = elements;
        this.hashes = hashes;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Defaults) return super.contains((Defaults) obj);
        return false;
    }

    @Override
    public final Object get(int index) {
        // An out-of-range index throws ArrayIndexOutOfBoundsException from the array access.
        return this.elements[index];
    }

    @Override
    public final int getSize() {
        return this.elements.length;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof Defaults) return super.indexOf((Defaults) obj);
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof Defaults) return super.lastIndexOf((Defaults) obj);
        return -1;
    }
}
