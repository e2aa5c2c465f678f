package unnamed

/** One stored code-table entry of the custom code-table list; [index] is its place among the entries. */
data class CodeRow(@JvmField val entry: CodeTableEntry, @JvmField val index: Int) : ItemModel()
