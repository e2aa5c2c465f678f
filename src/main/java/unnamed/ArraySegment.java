/*
 * Stores a fixed run of queue slots in one atomic array, each slot an item plus a state.
 * completeSlot spins on a slot's state, swaps a waiting marker for a terminal state, clears the
 * item and calls releaseSlot. For sender slots, releaseSlot first waits for the owner's producer
 * index to pass the slot's global position and settle before cleanup runs.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import sun.misc.Unsafe;

public final class ArraySegment extends SegmentBase {
    public final ProducerIndex owner;
    /**
     * The item of slot i lives at 2*i and its state at 2*i+1, so the array is twice SEGMENT_SIZE
     * long.
     */
    public final AtomicReferenceArray<Object> slots;

    public ArraySegment(long id, ArraySegment prev, ProducerIndex owner, int pointers) {
        super(id, prev, pointers);
        this.owner = owner;
        this.slots = new AtomicReferenceArray<Object>(QueueConstants.SEGMENT_SIZE * 2);
    }

    @Override
    public final int segmentSize() {
        return QueueConstants.SEGMENT_SIZE;
    }

    @Override
    public final void completeSlot(int index, CoroutineContext context) {
        // Indexes at or above SEGMENT_SIZE mark the receiver side; for example SEGMENT_SIZE + 3
        // gives baseIndex 3, whose item is at 6 and state at 7.
        int baseIndex = index >= QueueConstants.SEGMENT_SIZE ? index - QueueConstants.SEGMENT_SIZE : index;
        boolean isReceiver = index >= QueueConstants.SEGMENT_SIZE;

        this.slots.get((baseIndex * 2));

        while (true) {
            Object state = this.getState(baseIndex);
            boolean swapped;
            // A slot still held by a waiter is closed out by CAS; a failed swap means the state
            // changed meanwhile, so the loop reads it again.
            if (state instanceof PendingMarker || state instanceof WaiterEbWrapper) {
                swapped = this.casState(state, baseIndex, isReceiver ? QueueConstants.STATE_DONE : QueueConstants.STATE_CANCELLED);
                if (swapped) {
                    this.setItem(baseIndex, null);
                    // The flag passed is the opposite of isReceiver, so only sender slots do the
                    // index wait inside releaseSlot.
                    releaseSlot(baseIndex, !isReceiver);
                    if (isReceiver) {
                        this.owner.getClass();
                    }
                    return;
                }
            } else if (state == QueueConstants.STATE_DONE || state == QueueConstants.STATE_CANCELLED) {
                // Already terminal: only the item is cleared, and releaseSlot is not called.
                this.setItem(baseIndex, null);
                if (!isReceiver) return;

                this.owner.getClass();
                return;
            } else if (state == QueueConstants.STATE_PENDING || state == QueueConstants.STATE_CLOSED) {
                // keep spinning until the state changes
            } else {
                // Buffered, interrupted and resumed slots need nothing here; any other value is
                // reported as unexpected.
                if (state != QueueConstants.STATE_BUFFERED && state != QueueConstants.STATE_INTERRUPTED && state != QueueConstants.STATE_RESUMED) {
                    MultiKeyManager.throwIllegalStateValue(state, "unexpected state: ");
                }
                return;
            }

        }
    }

    public final boolean casState(Object old, int index, Object update) {
        int statePointer = (index * 2 + 1);
        do {
            AtomicReferenceArray<Object> array = this.slots;
            // Retries while the state still equals old, so false means a different value is now
            // stored.
            if (array.compareAndSet(statePointer, old, update)) {
                return true;
            }
        } while (this.slots.get(statePointer) == old);
        return false;
    }

    public final Object getState(int index) {
        return this.slots.get((index * 2 + 1));
    }

    /**
     * @noinspection RedundantCast
     */
    public final void releaseSlot(int index, boolean isSender) {
        if (isSender) {
            ProducerIndex p = this.owner;
            // Global slot position: segment id times SEGMENT_SIZE plus the slot index.
            long id = QueueConstants.SEGMENT_SIZE * this.id + index;
            long CURRENT_OFFSET = ProducerIndex.INDEX_OFFSET;
            final ProducerIndex q = p;
            if (!q.isClosed()) {
                // Busy-waits until the producer index has moved beyond this slot's position.
                while(q.getIndex() <= id) {
                }
                ProducerIndex s = q;
                long o = CURRENT_OFFSET;
                int MAX_SPIN_CYCLES = QueueConstants.MAX_SPIN_CYCLES;
                int spins = 0;

                while(true) {
                    // After MAX_SPIN_CYCLES failed checks, bit 62 of the long at INDEX_OFFSET is
                    // set, keeping the low 62 bits, and the code waits for a stable match.
                    if (spins >= MAX_SPIN_CYCLES) {
                        Unsafe unsafe;
                        long current;
                        do {
                            unsafe = UnsafeHolder.UNSAFE;
                            current = unsafe.getLongVolatile(s, o);
                        } while (!unsafe.compareAndSwapLong(s, ProducerIndex.INDEX_OFFSET, current, (Long) current & 4611686018427387903L | (1L << 62)));

                        while (true) {
                            long expected = q.getIndex();
                            unsafe = UnsafeHolder.UNSAFE;
                            current = unsafe.getLongVolatile(s, o);
                            long counter = current & 4611686018427387903L;
                            boolean flagged = (current & 4611686018427387904L) != 0L;
                            // A match counts only if getIndex() is the same before and after
                            // reading the counter; bit 62 is then cleared.
                            if (expected == counter && expected == q.getIndex()) {
                                do {
                                    unsafe = UnsafeHolder.UNSAFE;
                                    current = unsafe.getLongVolatile(s, o);
                                } while (!unsafe.compareAndSwapLong(s, ProducerIndex.INDEX_OFFSET, current, (Long) current & 4611686018427387903L));
                                break;
                            }

                            // If the flag was cleared meanwhile, it is set again on the current
                            // counter.
                            if (!flagged) {
                                UnsafeHolder.UNSAFE.compareAndSwapLong(s, ProducerIndex.INDEX_OFFSET, current, counter + (1L << 62));
                            }
                        }
                        break;
                    }

                    long observed = q.getIndex();
                    long expected = UnsafeHolder.UNSAFE.getLongVolatile(s, o) & 4611686018427387903L;
                    // Fast path: stop once getIndex() equals the low 62 bits and reads the same
                    // twice.
                    if (observed == expected && observed == q.getIndex()) {
                        break;
                    }
                    ++spins;
                }
            }
        }
        // Runs for both sender and receiver slots.
        this.cleanup();
    }

    public final void setItem(int index, Object update) {
        this.slots.set((index * 2), update);
    }

    public final void setState(int index, Object update) {
        this.slots.set((index * 2 + 1), update);
    }
}
