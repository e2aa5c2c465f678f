/*
 * Holder whose item view is a TextView, kept as a typed field.
 */
package unnamed;

import android.widget.TextView;

public final class TextViewHolder extends ViewHolderBase {
    public final TextView textView;

    public TextViewHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }
}
