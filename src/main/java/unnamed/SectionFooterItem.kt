package unnamed

/** The note below a section of a settings page list. */
data class SectionFooterItem(val text: String)
