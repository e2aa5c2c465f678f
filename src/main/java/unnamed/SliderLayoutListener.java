package unnamed;

import com.google.android.material.slider.Slider;

/**
 * Redraws the slider (which updates its labels) after every layout pass of the tree this is attached to.
 */
public final class SliderLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
   public final Slider slider;

   public SliderLayoutListener(Slider slider) {
      this.slider = slider;
   }

   @Override
   public final void onGlobalLayout() {
      this.slider.invalidate(); // redraw runs the slider's own label update
   }
}
