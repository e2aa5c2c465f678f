package unnamed

/** A collector's place in a [SlotPool]. */
abstract class AbstractSlot {
    /** Takes the slot for a new collector; false when it is in use. Called under the pool's lock. */
    abstract fun allocateLocked(owner: SlotPool): Boolean

    /** Gives the slot back. Called under the pool's lock. */
    abstract fun freeLocked(owner: SlotPool)
}
