package unnamed

/** The label above a section of a settings page list. */
data class SectionHeaderItem(val label: String)
