package unnamed

/** An entry of a settings hub's list: a section header or a hub row. */
sealed interface ListEntry
