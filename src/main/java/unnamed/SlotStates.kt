package unnamed

/** Slot state: the collector has seen the current value. */
@JvmField
val NONE: Any = object {
    // Compared by identity; the name only shows in debug output.
    override fun toString() = "NONE"
}

/** Slot state: a new value is waiting for the collector. */
@JvmField
val PENDING: Any = object {
    override fun toString() = "PENDING"
}
