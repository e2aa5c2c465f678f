package unnamed

/** The change of a selection that was cleared (set back to "none" or the default plan). */
object ClearedSelection
