package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * One segment of the semaphore's waiter queue: a numbered block of cells, linked to the segment
 * before it, with a count of the pointers that still refer to it.
 */
public final class PermitSegment {
    public final long id;
    /**
     * prev is volatile, so a change to the link shows on other threads without a lock.
     */
    public volatile PermitSegment prev;
    public final AtomicInteger pointers;
    /**
     * Every segment has segmentSize cells, a size read when the segment is built.
     */
    public final AtomicReferenceArray<Object> cells = new AtomicReferenceArray<>(SemaphoreSupport.segmentSize);

    public PermitSegment(long id, PermitSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = new AtomicInteger(pointers);
    }
}
