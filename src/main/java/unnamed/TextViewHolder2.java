/*
 * View holder whose item view is a single TextView, kept for direct access.
 */
package unnamed;

import android.widget.TextView;

public final class TextViewHolder2 extends ViewHolderBase {

    public final TextView textView;

    public TextViewHolder2(TextView textView) {
        super(textView);
        this.textView = textView;
    }
}
