/*
 * Shows the extended-dictionary page as a flat list whose contents are swapped wholesale by
 * submitItems. Each position's row kind decides two things: getItemViewType picks a one-line or
 * two-line platform layout, and onBindViewHolder fills that layout's text and wires the matching
 * click callbacks. Rows of any other kind get a two-line layout with no text set and no handlers.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The list of the extended-dictionary page: [HeaderRow] section titles, [CellRow] loaded
 * dictionaries and [FileRow] downloaded files. A tap on a cell calls [onCellClick], a tap on a file
 * [onFileClick], a long press on a file [onFileLongClick].
 */
class ItemListAdapter(
    private val onCellClick: (ExtendedCell) -> Unit,
    private val onFileClick: (String) -> Unit,
    private val onFileLongClick: (String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<Any>()

    fun submitItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * A header is type 0 and gets a single-line layout with no text2; every other row is type 1
     * and gets two lines.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is HeaderRow) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) android.R.layout.simple_list_item_1 else android.R.layout.simple_list_item_2
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val title = view.findViewById<TextView>(android.R.id.text1)!!
        // This is null for headers because their layout has no second line, so the subtitle writes
        // below are null-safe.
        val subtitle = view.findViewById<TextView?>(android.R.id.text2)
        // Views are recycled, so a view that last showed a file row would keep its handlers when
        // rebound as a header unless they are cleared here.
        view.setOnClickListener(null)
        view.setOnLongClickListener(null)
        when (val item = items[position]) {
            is HeaderRow -> title.text = item.title
            is CellRow -> {
                title.text = item.cell.name
                subtitle?.text = item.subtitle
                view.setOnClickListener { onCellClick(item.cell) }
            }
            is FileRow -> {
                title.text = item.name
                // A null status becomes an empty subtitle, so a recycled view never shows a stale
                // status.
                subtitle?.text = item.status ?: ""
                view.setOnClickListener { onFileClick(item.name) }
                // Returning true consumes the long press, so the tap handler does not also fire.
                view.setOnLongClickListener { onFileLongClick(item.name); true }
            }
        }
    }
}
