/*
 * A gate with one slot held in an `AtomicReference`. `tryAcquire` succeeds only while the slot is
 * empty, and then marks it with `SlotMarkers.IN_USE`. `release` empties it again and returns
 * `BaseResult.EMPTY`. Calls are expected in acquire-then-release pairs.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleSlotGate extends SharedSlot {
    public final AtomicReference slot = new AtomicReference((Object) null);

    @Override
    public final boolean tryAcquire(SharedFlowBase flow) {
        StateHolder holder = (StateHolder) flow;
        AtomicReference atomicReference = this.slot;
        if (atomicReference.get() != null) {
            return false;
        }
        atomicReference.set(SlotMarkers.IN_USE);
        return true;
    }

    @Override
    public final SuspendedCall[] release(SharedFlowBase flow) {
        StateHolder holder = (StateHolder) flow;
        // Clearing the slot lets the next `tryAcquire` succeed.
        this.slot.set((Object) null);
        return BaseResult.EMPTY;
    }
}
