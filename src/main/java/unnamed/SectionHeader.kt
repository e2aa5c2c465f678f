package unnamed

/** The section label shown above a hub's rows. */
data class SectionHeader(val label: String) : ListEntry
