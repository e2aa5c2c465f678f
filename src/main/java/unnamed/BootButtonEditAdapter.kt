package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selritor.loginputandroid.R

/**
 * Rows of the boot-button editor: each button's key, its text edited in place, and a button that
 * hands the entry to [listener] to edit its prefix hints.
 */
class BootButtonEditAdapter(
    val items: MutableList<BootButtonEntry>,
    private val listener: ItemListener,
) : RecyclerView.Adapter<BootButtonEditAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val keyView: TextView = view.findViewById(R.id.tv_boot_key)
        val displayEdit: EditText = view.findViewById(R.id.et_boot_display)
        val prefixButton: View = view.findViewById(R.id.btn_boot_prefix)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_boot_button_edit, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val entry = items[position]
        holder.keyView.text = entry.key
        // The previous row's watcher comes off first, so filling the field edits nothing.
        (holder.displayEdit.tag as? TextWatcher)?.let { holder.displayEdit.removeTextChangedListener(it) }
        // The text is set before the new watcher is added, so filling the field does not write
        // back into entry.
        holder.displayEdit.setText(entry.display)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as "".
                entry.display = s?.toString() ?: ""
            }
        }
        holder.displayEdit.addTextChangedListener(watcher)
        // Stored on the view so the next bind of this holder can remove this watcher.
        holder.displayEdit.tag = watcher
        // The listener receives the entry itself, not its position, so the callback still refers
        // to the same entry after the list changes.
        holder.prefixButton.setOnClickListener { listener.invoke(entry) }
    }

    /**
     * The buttons as a boot-button file holds them: each key to its text, and "prefix-<key>" to its
     * hints when it has any.
     */
    fun toMap(): LinkedHashMap<String, Any> {
        // A LinkedHashMap keeps the file in the same order as items.
        val map = LinkedHashMap<String, Any>()
        for (entry in items) {
            map[entry.key] = entry.display
            // A button with no hints gets no "prefix-" key at all.
            if (entry.prefixMap.isNotEmpty()) {
                // Copied, so later edits to the entry's prefix map do not change the map returned
                // here.
                map["prefix-${entry.key}"] = LinkedHashMap(entry.prefixMap)
            }
        }
        return map
    }
}
