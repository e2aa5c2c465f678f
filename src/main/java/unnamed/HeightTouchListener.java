package unnamed;

import com.google.android.material.slider.Slider;

/**
 * Tells the controller the height the slider was let go at.
 */
public final class HeightTouchListener implements Slider.OnSliderTouchListener {
    public final ToolsController controller;

    public HeightTouchListener(ToolsController controller) {
        this.controller = controller;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        // Commits once, on release, while onValueChange reports every step of the drag.
        controller.onHeightCommitted(slider.getValue());
    }
}
