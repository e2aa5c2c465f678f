package unnamed

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of the pinyin-bar quick punctuation list, one text row per entry of [items] (the page's own
 * list, shown as it is); tapping a row calls [onEdit] with its position.
 */
class PunctuationAdapter(
    private val items: MutableList<String>,
    private val onEdit: (Int) -> Unit,
) : RecyclerView.Adapter<PunctuationAdapter.Row>() {

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val text = TextView(parent.context)
        /**
         * 12 dp converted to pixels for this screen.
         */
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Row(text)
    }

    override fun onBindViewHolder(holder: Row, position: Int) {
        // The list is shown as it is, with no copy, so edits to it must be followed by a notify
        // call.
        holder.text.text = items[position]
        holder.text.setOnClickListener {
            // Read at click time, because position may be stale after moves. NO_POSITION means the
            // row is no longer bound, and the tap is ignored.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onEdit(at)
        }
    }

    override fun getItemCount(): Int = items.size

    /** The list changed as a whole (an entry added, edited or the list reloaded). */
    @Suppress("NotifyDataSetChanged")
    fun notifyDataChanged() {
        notifyDataSetChanged()
    }

    /** Moves the entry at [from] to [to] in the list and on screen. */
    fun move(from: Int, to: Int) {
        // to is an index into the list after the removal, which matches how notifyItemMoved
        // counts.
        val item = items.removeAt(from)
        items.add(to, item)
        notifyItemMoved(from, to)
    }
}
