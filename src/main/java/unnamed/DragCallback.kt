package unnamed

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.selritor.loginputandroid.ui.tab1.PinyinBarPuncSettingsFragment

/**
 * Drag-to-reorder of the pinyin-bar quick punctuation list: rows move up and down, and the new
 * order is saved when the drag ends. Rows are not swiped away.
 */
class DragCallback(private val fragment: PinyinBarPuncSettingsFragment) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    private var moved = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // A row being laid out or removed has no position; refusing the move keeps the adapter's
        // order consistent.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        fragment.adapter.move(from, to)
        // Marks the order as changed, so the list is saved once when the drag ends, not on every
        // step.
        moved = true
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // clearView also runs after a drag that moved nothing; then nothing is saved.
        if (moved) {
            moved = false
            fragment.saveList()
        }
    }
}
