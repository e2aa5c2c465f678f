package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selritor.loginputandroid.R

/**
 * Rows of a text plan (assist-code or code table), filtered by [query]: a row shows when any of its
 * columns contains the query. A row click hands its index in [rows] and the row to [onEdit]; its
 * delete button hands them to [onDelete].
 */
class PlanRowAdapter(
    private val type: PlanType,
    private val onEdit: (Int, PlanRow) -> Unit,
    private val onDelete: (Int, PlanRow) -> Unit,
) : RecyclerView.Adapter<PlanRowAdapter.Holder>() {

    /** All rows of the plan, in file order. */
    @JvmField
    val rows = ArrayList<PlanRow>()

    /** The search text; empty shows every row. */
    @JvmField
    var query: String = ""

    /** Indexes into [rows] of the rows shown. */
    private var shown: List<Int> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val first: TextView = view.findViewById(R.id.tv_plan_col0)
        val second: TextView = view.findViewById(R.id.tv_plan_col1)
        val third: TextView = view.findViewById(R.id.tv_plan_col2)
        val deleteButton: View = view.findViewById(R.id.btn_plan_row_delete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_plan_row, parent, false))

    override fun getItemCount(): Int = shown.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // position counts shown rows; index is the row's place in rows, which edit and delete get.
        val index = shown[position]
        val row = rows[index]
        holder.first.text = row.first
        holder.second.text = row.second
        // Only code tables have a third column (the weight).
        holder.third.visibility = if (type == PlanType.CODE_TABLE) View.VISIBLE else View.GONE
        holder.third.text = row.third
        // The listeners keep index and row from bind time; each change refilters and rebinds, so
        // they stay current.
        holder.itemView.setOnClickListener { onEdit(index, row) }
        holder.deleteButton.setOnClickListener { onDelete(index, row) }
    }

    /** Works out the shown rows again from [rows] and [query] and redraws the list. */
    fun applyFilter() {
        val q = query
        shown = rows.indices.filter { i ->
            val row = rows[i]
            // Case-sensitive; the third column is searched even where it is hidden.
            q.isEmpty() || row.first.contains(q) || row.second.contains(q) || row.third.contains(q)
        }
        // The shown rows can change anywhere, so the whole list is redrawn.
        super.notifyDataSetChanged()
    }

    fun addRow(row: PlanRow) {
        rows.add(row)
        applyFilter()
    }

    fun updateRow(index: Int, row: PlanRow) {
        // An index out of range is ignored.
        if (index in rows.indices) {
            rows[index] = row
            applyFilter()
        }
    }

    fun removeRow(index: Int) {
        if (index in rows.indices) {
            // Later rows move down one place; refiltering rebuilds shown to match.
            rows.removeAt(index)
            applyFilter()
        }
    }
}
