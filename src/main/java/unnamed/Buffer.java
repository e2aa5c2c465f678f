package unnamed;

/**
 * Bytes in memory, held in a circular list of segments starting at head.
 */
public final class Buffer {
    public Segment head;
    public long size;

    /** Returns the tail segment, with room for at least minimumCapacity more bytes. */
    public Segment writableSegment(int minimumCapacity) {
        // One request must fit in one segment, so 1 to Segment.SIZE bytes.
        if (minimumCapacity < 1 || minimumCapacity > Segment.SIZE) {
            throw new IllegalArgumentException("unexpected capacity");
        }
        // An empty buffer starts with one segment linked to itself, so it is both head and tail.
        if (this.head == null) {
            Segment result = SegmentPool.take();
            this.head = result;
            result.prev = result;
            result.next = result;
            return result;
        }
        Segment tail = this.head.prev;
        // When the tail can't fit the request, a fresh segment is pushed after it and becomes the
        // new tail. size is not changed here.
        if (tail.limit + minimumCapacity > Segment.SIZE) {
            tail = tail.push(SegmentPool.take());
        }
        return tail;
    }
}
