package unnamed

/** Section header row of the custom code-table list. */
data class HeaderRow(@JvmField val title: String) : ItemModel()
