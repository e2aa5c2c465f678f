package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.CoroutineContext;

/**
 * One segment of a linked list of fixed-size segments. A segment counts its cleaned slots; once
 * every slot is cleaned and no pointer refers to it any more, it unlinks itself from the list.
 */
public abstract class SegmentBase {
    /**
     * Pointers sit in the high bits and cleaned slots in the low 16. For example, 2 pointers and 3
     * cleaned slots give (2 << 16) + 3 = 131075.
     */
    private static final int POINTERS_SHIFT = 16;

    public final long id;
    public volatile SegmentBase prev;
    public volatile SegmentBase next;
    /** Cleaned slots in the low bits, pointers to this segment from bit 16 up. */
    private final AtomicInteger cleanedAndPointers;

    public SegmentBase(long id, SegmentBase prev, int pointers) {
        this.id = id;
        this.prev = prev;
        if (prev != null) {
            // Links the new segment after prev during construction; the field is volatile, so
            // other threads see the link.
            prev.next = this;
        }
        // Starts with no cleaned slots and the given number of pointers.
        this.cleanedAndPointers = new AtomicInteger(pointers << POINTERS_SHIFT);
    }

    /** The number of slots of a segment. */
    public abstract int segmentSize();

    /** Called when the operation in slot index is cancelled. */
    public abstract void completeSlot(int index, CoroutineContext context);

    /** Whether every slot is cleaned and nothing points here any more. */
    public final boolean isRemoved() {
        // Equals segmentSize only when the pointer bits are 0 and every slot is cleaned.
        return this.cleanedAndPointers.get() == segmentSize();
    }

    /** Counts one more cleaned slot and unlinks the segment once it is removed. */
    public final void cleanup() {
        // Only the increment that completes the count unlinks, so the unlink happens once. While
        // pointers remain, the sum never equals segmentSize.
        if (this.cleanedAndPointers.incrementAndGet() == segmentSize()) {
            SegmentBase before = this.prev;
            SegmentBase after = this.next;
            if (before != null) {
                // Neighbours are relinked around this segment; its own prev and next are left as
                // they are.
                before.next = after;
            }
            if (after != null) {
                after.prev = before;
            }
        }
    }
}
