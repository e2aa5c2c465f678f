package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.selritor.loginputandroid.R;

/**
 * Shows the height slider's value in its label (whole dp) and, for the user's own moves, tells the
 * controller.
 */
public final class HeightChangeListener implements Slider.OnChangeListener {
    public final TextView valueLabel;
    public final Context context;
    public final ToolsController controller;

    public HeightChangeListener(TextView valueLabel, Context context, ToolsController controller) {
        this.valueLabel = valueLabel;
        this.context = context;
        this.controller = controller;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // The cast truncates, so 247.8 shows as 247.
        valueLabel.setText(context.getString(R.string.quick_tools_keyboard_height_value, Integer.valueOf((int) value)));
        // Changes made in code update only the label, so setting the slider does not feed back
        // into the controller.
        if (fromUser) {
            controller.onHeightChanged(value);
        }
    }
}
