/*
 * Row holder that finds four child views of an item layout once, at construction, and keeps typed
 * references to three text views and a delete button.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selritor.loginputandroid.R;

public final class CodeViewHolder extends ViewHolderBase {
	public final TextView codeText;
	public final TextView tableText;
	public final TextView weightText;
	public final ImageButton deleteButton;

	public CodeViewHolder(View view) {
		super(view);
		View tvCode = view.findViewById(R.id.tv_code);
		// getClass() on the found view throws NullPointerException when the layout lacks this id,
		// so a missing view fails construction here instead of leaving a null field.
		tvCode.getClass();
		this.codeText = (TextView)tvCode;
		View tvTable = view.findViewById(R.id.tv_table);
		tvTable.getClass();
		this.tableText = (TextView)tvTable;
		View tvWeight = view.findViewById(R.id.tv_weight);
		tvWeight.getClass();
		this.weightText = (TextView)tvWeight;
		View btnDelete = view.findViewById(R.id.btn_delete);
		btnDelete.getClass();
		this.deleteButton = (ImageButton)btnDelete;
	}
}
