package unnamed;

/**
 * A piece of a Buffer: bytes data[pos, limit) of an 8 KiB array, linked in a circular list with
 * the buffer's other segments.
 */
public final class Segment {
    /**
     * The readable bytes are data[pos, limit), so limit - pos bytes are available.
     */
    public static final int SIZE = 8192;

    public final byte[] data;
    public int pos;
    public int limit;
    public Segment next;
    public Segment prev;

    public Segment() {
        this.data = new byte[SIZE];
    }

    /** Unlinks this segment and returns the one after it, or null when it was the only one. */
    public Segment pop() {
        // A lone segment links to itself, so next == this means nothing is left after unlinking.
        Segment result = this.next != this ? this.next : null;
        if (this.prev != null) {
            this.prev.next = this.next;
        }
        if (this.next != null) {
            this.next.prev = this.prev;
        }
        this.next = null;
        this.prev = null;
        return result;
    }

    /** Links segment after this one and returns it. */
    public Segment push(Segment segment) {
        segment.prev = this;
        segment.next = this.next;
        // This segment must already be linked: a null next throws NullPointerException.
        this.next.prev = segment;
        this.next = segment;
        return segment;
    }
}
