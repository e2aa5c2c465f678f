package unnamed

/** The placeholder row shown when the custom code table holds no entries. */
object EmptyRow : ItemModel()
