/*
 * Adapter that shows one fixed message row while switched on and no rows otherwise, for a list
 * that has nothing to show; callers toggle it with setEmpty.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selritor.loginputandroid.R

/** The empty-state part of a list: one message row while [setEmpty] is on, nothing otherwise. */
class StatusState : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var empty = false

    fun setEmpty(value: Boolean) {
        // An unchanged value returns early, so each insert or remove notice matches a real change
        // of getItemCount between 0 and 1.
        if (value == empty) return
        empty = value
        if (value) notifyItemInserted(0) else notifyItemRemoved(0)
    }

    override fun getItemCount(): Int = if (empty) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(android.R.id.text1)!!.setText(R.string.extended_dict_empty)
    }
}
