package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the text view of a dropdown field and the view of its end icon.
 */
public class DropdownIconDelegate {
    /**
     * Both views are public, mutable fields and may be replaced after construction.
     */
    public TextView textView;
    public View iconView;

    public DropdownIconDelegate(TextView textView, View iconView) {
        this.textView = textView;
        this.iconView = iconView;
    }
}
