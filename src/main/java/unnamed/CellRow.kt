package unnamed

/** A row of the extended-dictionary list for a dictionary loaded into extended.db. */
data class CellRow(@JvmField val cell: ExtendedCell, @JvmField val subtitle: String)
