package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares two lists of a settings page: rows are the same item when their ids match, headers and
 * footers when their text matches; contents are the same when the items are equal.
 */
class RowDiffCallback(
    private val oldItems: List<Any>,
    private val newItems: List<Any>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Rows match by id alone, so a row whose state changed is still the same item and only
     * areContentsTheSame reports the change. Any other pair compares by equals.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return when {
            old is RowItem && new is RowItem -> old.row.id == new.row.id
            else -> old == new
        }
    }

    /**
     * Data-class equality: a RowItem differs when its row or any field of its state differs.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
