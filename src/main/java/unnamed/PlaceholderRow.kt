package unnamed

/** The row shown when there is no boot-button file to list. */
object PlaceholderRow
