package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * A state-flow collector's slot. [state] is null when free, [NONE] when the collector is up to
 * date, [PENDING] when a new value waits, or the collector's suspended continuation.
 */
class EmptySlot : AbstractSlot() {
    @JvmField
    val state = AtomicReference<Any?>(null)

    override fun allocateLocked(owner: SlotPool): Boolean {
        // A slot already in use is not handed out again.
        if (state.get() != null) return false
        // NONE, not null, marks the slot as taken and up to date.
        state.set(NONE)
        return true
    }

    override fun freeLocked(owner: SlotPool) {
        state.set(null)
    }
}
