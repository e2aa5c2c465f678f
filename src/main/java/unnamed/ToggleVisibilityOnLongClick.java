/*
 * Flips a button between shown and gone on long click.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

public final class ToggleVisibilityOnLongClick implements View.OnLongClickListener {
    public final Button button;

    public ToggleVisibilityOnLongClick(Button button) {
        this.button = button;
    }

    @Override
    public final boolean onLongClick(View view) {
        Button button = this.button;
        // 0 is VISIBLE and 8 is GONE, so an INVISIBLE button becomes VISIBLE; returning true
        // consumes the click.
        button.setVisibility(button.getVisibility() == 0 ? 8 : 0);
        return true;
    }
}
