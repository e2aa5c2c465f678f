package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selritor.loginputandroid.R

/**
 * The boot-button file list: a header, one row per file (the configured one marked) or a
 * placeholder. A row click hands the file name to [onSelect]; its more button hands the name and
 * the button to [onMore].
 */
class BootButtonSettingsAdapter(
    private val onSelect: ItemListener,
    private val onMore: CodeTableHandler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** [BootButtonHeaderRow], [BootButtonRow] and [PlaceholderRow] items, in list order. */
    val items = mutableListOf<Any>()

    /** The configured file's name without ".plist"; null when none is configured. */
    var selectedFileName: String? = null

    class TextHolder(view: View) : RecyclerView.ViewHolder(view)

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.tv_boot_file_name)
        val selectedView: View = view.findViewById(R.id.iv_boot_file_selected)
        val moreButton: View = view.findViewById(R.id.btn_boot_file_more)
    }

    override fun getItemCount(): Int = items.size

    /**
     * 0 header, 1 file row, 2 placeholder; these must match onCreateViewHolder. PlaceholderRow is
     * matched by equality, not by type, so it is a single object.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is BootButtonHeaderRow -> 0
        is BootButtonRow -> 1
        PlaceholderRow -> 2
        else -> throw IllegalStateException("Unknown boot button row ${items[position]}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The header and the placeholder share TextHolder; only the header's text is set in
            // onBindViewHolder.
            0 -> TextHolder(inflater.inflate(R.layout.item_custom_codetable_header, parent, false))
            1 -> RowHolder(inflater.inflate(R.layout.item_boot_button_row, parent, false))
            else -> TextHolder(inflater.inflate(R.layout.item_boot_button_placeholder, parent, false))
        }
    }

    /**
     * A placeholder binds nothing: its layout is static.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is BootButtonHeaderRow -> holder.itemView.findViewById<TextView>(R.id.tv_header).text = item.title
            is BootButtonRow -> {
                val row = holder as RowHolder
                row.nameView.text = item.name
                // INVISIBLE, not GONE, keeps the mark's space, so names line up whether or not
                // they are marked.
                row.selectedView.visibility = if (item.name == selectedFileName) View.VISIBLE else View.INVISIBLE
                // Listeners are set again on every bind because holders are recycled; each one
                // captures the name of the row it is bound to now.
                row.itemView.setOnClickListener { onSelect.invoke(item.name) }
                row.moreButton.setOnClickListener { view -> onMore.invoke(item.name, view) }
            }
        }
    }
}
