package unnamed

/** Section header of the boot-button file list. */
class BootButtonHeaderRow(@JvmField val title: String)
