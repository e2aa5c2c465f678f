package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.selritor.loginputandroid.R

/**
 * Rows of a shuangpin plan's special rules, each a key and a value field edited in place;
 * [onDelete] gets the position of a row whose delete button was pressed.
 */
class SpecialRuleAdapter(
    val items: MutableList<SpecialRule>,
    private val onDelete: (Int) -> Unit,
) : RecyclerView.Adapter<SpecialRuleAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val keyEdit: EditText = view.findViewById(R.id.etPrefixKey)
        val valueEdit: EditText = view.findViewById(R.id.etPrefixValue)
        val deleteButton: View = view.findViewById(R.id.btnDelete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_prefix_edit, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val rule = items[position]
        // The previous row's watchers come off first, so filling the fields edits nothing.
        (holder.keyEdit.tag as? TextWatcher)?.let { holder.keyEdit.removeTextChangedListener(it) }
        (holder.valueEdit.tag as? TextWatcher)?.let { holder.valueEdit.removeTextChangedListener(it) }
        holder.keyEdit.setText(rule.key)
        holder.valueEdit.setText(rule.value)
        // The watchers write straight into this row's rule, so edits land in items with no
        // separate save step.
        val keyWatcher = watcher { rule.key = it }
        val valueWatcher = watcher { rule.value = it }
        holder.keyEdit.addTextChangedListener(keyWatcher)
        // The watcher is kept in the tag so the next bind of this recycled holder can remove it.
        holder.keyEdit.tag = keyWatcher
        holder.valueEdit.addTextChangedListener(valueWatcher)
        holder.valueEdit.tag = valueWatcher
        holder.deleteButton.setOnClickListener {
            // The position is read at click time, not captured at bind, because rows may have
            // moved since.
            val pos = holder.bindingAdapterPosition
            // While the adapter has no position for the row, the click is dropped.
            if (pos != RecyclerView.NO_POSITION) onDelete(pos)
        }
    }

    /** Redraws every row after the list was changed as a whole. */
    fun reload() {
        notifyDataSetChanged()
    }

    private fun watcher(onText: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes an empty string, so a rule field is never set to null.
            onText(s?.toString() ?: "")
        }
    }
}
