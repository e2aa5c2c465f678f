/*
 * View holder for a header row that keeps the row's tv_header TextView for binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.selritor.loginputandroid.R;

public final class HeaderViewHolder2 extends ViewHolderBase {
   public final TextView headerText;

   public HeaderViewHolder2(View itemView) {
      super(itemView);
      View findViewById = itemView.findViewById(R.id.tv_header);
      this.headerText = (TextView) findViewById;
   }
}
