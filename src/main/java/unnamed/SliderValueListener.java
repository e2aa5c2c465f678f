/*
 * Reports a settings slider's value to a callback once the user lifts a finger, passing the row
 * and the value, and only when the controller's listenersEnabled flag is set.
 */
package unnamed;

import com.google.android.material.slider.Slider;
import com.selritor.loginputandroid.ui.settings.catalog.SettingsRow;

import kotlin.jvm.functions.Function2;

public final class SliderValueListener implements Slider.OnSliderTouchListener {
   public final SettingsController controller;
   public final Function2 onValueChanged;
   public final SettingsRow.Slider row;

   public SliderValueListener(SettingsController controller, Function2 onValueChanged, SettingsRow.Slider row) {
      this.controller = controller;
      this.onValueChanged = onValueChanged;
      this.row = row;
   }

   @Override
   public final void onStartTrackingTouch(Slider view) {
      Slider slider = (Slider) view;
   }

   @Override
   public final void onStopTrackingTouch(Slider view) {
      Slider slider = (Slider) view;
      // Only reports the value while the controller accepts changes.
      if (controller.listenersEnabled) {
         Float value = slider.getValue();
         onValueChanged.invoke(row, value);
      }
   }
}
