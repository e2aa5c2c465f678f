/*
 * Looks up the name label, selection check box and action button of one picker row once, at
 * construction, so binding code can use them through final fields without searching the views
 * again.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selritor.loginputandroid.R;

/** Holds the views of one plan picker row (item_plan_picker_row). */
public final class PlanViewHolder extends ViewHolderBase {
    public final TextView nameView;
    public final CheckBox checkBox;
    public final View actionView;

    public PlanViewHolder(View itemView) {
        super(itemView);
        this.nameView = itemView.findViewById(R.id.tv_plan_name);
        this.checkBox = itemView.findViewById(R.id.cb_plan_selected);
        this.actionView = itemView.findViewById(R.id.btn_plan_action);
    }
}
