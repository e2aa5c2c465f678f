package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;

/** Fills a linear layout with one equally weighted button per label of a row (DispatchTask kind 5). */
public final class LayoutBinder {
    private LayoutBinder() {
    }

    public static void bindRows(LinearLayout layout, RowSpec spec, RowStyle style) {
        // Earlier buttons are cleared first, so binding again replaces the row instead of adding
        // to it.
        layout.removeAllViews();
        for (String label : spec.labels) {
            Button button = new Button(layout.getContext());
            button.setText(label);
            button.setTextSize(style.textSize);
            button.setTextColor(style.textColor);
            // Zero width with weight 1 gives every button an equal share of the row.
            layout.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        }
    }
}
