package unnamed

/** The slots of a flow's collectors, grown as collectors come; used under the pool's own lock. */
abstract class SlotPool {
    @JvmField
    var slots: Array<AbstractSlot?>? = null
    private var collectorCount = 0
    private var nextIndex = 0

    protected abstract fun createSlot(): AbstractSlot

    /** A new, empty slot array (the pool doubles it when full). */
    protected abstract fun createSlotArray(): Array<AbstractSlot?>

    /** A free slot for a new collector. */
    fun newSlot(): AbstractSlot = synchronized(this) {
        val current = slots
        val array = when {
            current == null -> createSlotArray().also { slots = it }
            // Full: double the array. The copy keeps existing slots and leaves new entries null,
            // so 4 slots become 8.
            collectorCount >= current.size -> current.copyOf(2 * current.size).also { slots = it }
            else -> current
        }
        var index = nextIndex
        var slot: AbstractSlot
        while (true) {
            // The scan starts at nextIndex and wraps to 0; a slot object is created the first time
            // its index is reached.
            slot = array[index] ?: createSlot().also { array[index] = it }
            index++
            if (index >= array.size) index = 0
            // After growing, collectorCount is below array.size, so the scan reaches a slot not
            // held by a collector.
            if (slot.allocateLocked(this)) break
        }
        nextIndex = index
        collectorCount++
        slot
    }

    fun freeSlot(slot: AbstractSlot) {
        synchronized(this) {
            collectorCount--
            slot.freeLocked(this)
        }
    }
}
