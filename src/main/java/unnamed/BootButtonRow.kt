package unnamed

/** One boot-button file of the list, by name without ".plist". */
class BootButtonRow(@JvmField val name: String)
