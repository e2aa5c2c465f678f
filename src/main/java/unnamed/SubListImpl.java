/*
 * Presents a window of a read-only list by shifting each index by offset, so every read goes
 * straight to parent.
 */
package unnamed;

/**
 * View of length elements of a read-only list, starting at offset.
 */
public final class SubListImpl extends ImmutableListBase {
    public final ImmutableList parent;
    public final int offset;
    public final int length;

    public SubListImpl(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Object get(int index) {
        // Checked against this view's length, not the parent's, so index 3 fails when length is 3
        // even if the parent is longer.
        IndexChecks.checkIndex(index, this.length);
        return this.parent.get(index + this.offset);
    }

    @Override
    public int size() {
        return this.length;
    }

    @Override
    public ImmutableList subList(int start, int end) {
        // Ranges map back onto parent: with offset 2, subList(1, 3) asks parent for 3 to 5.
        RangeChecks.checkRange(start, end, this.length);
        return this.parent.subList(start + this.offset, end + this.offset);
    }
}
