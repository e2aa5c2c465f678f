package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selritor.loginputandroid.R

/**
 * Spacing of a settings page list: rows of one group sit flush against each other, and a gap
 * separates a group from what follows it. [isGroupMember] tells whether the item at a position is
 * a row of a group.
 */
class SettingsSpaceItemDecoration(
    context: Context,
    private val isGroupMember: (Int) -> Boolean,
) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(R.dimen.settings_group_spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views removed or not yet bound have no adapter position; they get no offset.
        if (position == RecyclerView.NO_POSITION) return
        // Without an adapter the count is 0, so a group row gets a gap.
        val count = parent.adapter?.itemCount ?: 0
        // The gap goes after the last row of a group, that is a row not followed by another row.
        if (isGroupMember(position) && (position + 1 >= count || !isGroupMember(position + 1))) {
            // Example: group rows at 2 to 4 and a header at 5: only 4 gets the gap.
            outRect.bottom = spacing
        }
    }
}
