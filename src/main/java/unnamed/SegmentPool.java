/*
 * A process-wide stack of spare segments, linked through next and guarded by the class lock. take
 * pops one or allocates a fresh one. recycle pushes an unlinked segment back, cleared, unless that
 * would hold more than MAX_SIZE bytes.
 */
package unnamed;

/**
 * Keeps a few unused segments so buffers can reuse them instead of allocating new arrays.
 */
public final class SegmentPool {
    /**
     * With 8192-byte segments, this caps the pool at 8 segments: at 57344 bytes one more fits, at
     * 65536 it is refused.
     */
    public static final int MAX_SIZE = 64 * 1024;

    private static Segment next;
    private static int byteCount;

    private SegmentPool() {
    }

    public static Segment take() {
        synchronized (SegmentPool.class) {
            Segment result = next;
            if (result != null) {
                next = result.next;
                // Detaches the taken segment from the pool's chain so callers get it unlinked.
                result.next = null;
                byteCount -= Segment.SIZE;
                return result;
            }
        }
        // Reached only when the pool is empty; allocation happens outside the lock.
        return new Segment();
    }

    public static void recycle(Segment segment) {
        // Only a segment already unlinked from its buffer, as after pop, may be recycled;
        // otherwise this throws.
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException();
        }
        synchronized (SegmentPool.class) {
            if (byteCount + Segment.SIZE > MAX_SIZE) {
                return;
            }
            byteCount += Segment.SIZE;
            segment.next = next;
            segment.pos = 0;
            segment.limit = 0;
            next = segment;
        }
    }
}
