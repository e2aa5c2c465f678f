package unnamed;

/**
 * A run of items that match between the old and the new list: length items from oldStart in the
 * old list and from newStart in the new one.
 */
public final class DiffSegment {
    public final int oldStart;
    public final int newStart;
    /**
     * For example, (2, 5, 3) means old items 2 to 4 match new items 5 to 7.
     */
    public final int length;

    public DiffSegment(int oldStart, int newStart, int length) {
        this.oldStart = oldStart;
        this.newStart = newStart;
        this.length = length;
    }
}
