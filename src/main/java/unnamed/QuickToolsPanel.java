/*
 * Builds the quick tools panel view from a QuickToolsState. createView inflates the layout and
 * labels five toggle buttons with their enable or disable text, based on floating mode, one-hand
 * side, English mode and the S2T setting. Each button gets a click listener bound to one
 * ToolsController, which the factory creates for this state. The keyboard height slider is set up
 * only when the panel is not floating. onStateChanged only checks its argument, so a built view
 * keeps reflecting the state it was created from.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.selritor.loginputandroid.R;
import com.selritor.loginputandroid.ime.ConfigManager;

import kotlin.jvm.internal.Intrinsics;

public final class QuickToolsPanel implements FeatureFactory {
  public final ControllerFactory factory;

  public QuickToolsPanel(ControllerFactory controllerFactory) {
    this.factory = controllerFactory;
  }

  @Override
  public FeatureContent createView(
      LayoutInflater inflater,
      FrameLayout container,
      QuickToolsState state,
      UtilityOverlay controller
  ) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    Intrinsics.checkNotNullParameter(state, "state");

    // Passing false means the container supplies layout parameters, but the view is returned
    // rather than added to it.
    View root = inflater.inflate(R.layout.quick_tools_panel, container, false);

    boolean isFloating = state.isFloating;
    Side currentSide = state.side;
    boolean isEnglishMode = ImeFlags.englishMode;
    ConfigManager.Companion.getClass();
    boolean isS2TEnabled = ConfigHolder.getConfigManager().getS2T();
    // The height is clamped to the range 100 to 500 before use, so 620 becomes 500 and 80 becomes
    // 100.
    float safeKeyboardHeight =
        kotlin.ranges.RangesKt.coerceIn(state.keyboardHeight, 100.0f, 500.0f);

    // One controller is shared by all the buttons and slider listeners of this view.
    ToolsController toolsController = (ToolsController) factory.create(state);
    Context context = state.context;

    MaterialButton floatingButton =
        (MaterialButton) root.findViewById(R.id.btn_quick_tools_floating);
    MaterialButton oneHandLeftButton =
        (MaterialButton) root.findViewById(R.id.btn_quick_tools_one_hand_left);
    MaterialButton oneHandRightButton =
        (MaterialButton) root.findViewById(R.id.btn_quick_tools_one_hand_right);
    MaterialButton englishModeButton =
        (MaterialButton) root.findViewById(R.id.btn_quick_tools_english_mode);
    MaterialButton traditionalInputButton =
        (MaterialButton) root.findViewById(R.id.btn_quick_tools_traditional_input);
    View heightSection = root.findViewById(R.id.quick_tools_height_section);
    TextView heightLabel = (TextView) root.findViewById(R.id.quick_tools_height_label);
    TextView heightValue = (TextView) root.findViewById(R.id.quick_tools_height_value);
    Slider heightSlider = (Slider) root.findViewById(R.id.quick_tools_height_slider);

    floatingButton.setText(context.getString(isFloating
        ? R.string.quick_tools_disable_floating : R.string.quick_tools_floating));
    // Each one-hand button shows its disable text only when its own side is active; the other
    // button keeps its enable text.
    oneHandLeftButton.setText(context.getString(currentSide == Side.Left
        ? R.string.quick_tools_disable_one_hand_left : R.string.quick_tools_one_hand_left));
    oneHandRightButton.setText(context.getString(currentSide == Side.Right
        ? R.string.quick_tools_disable_one_hand_right : R.string.quick_tools_one_hand_right));
    englishModeButton.setText(context.getString(isEnglishMode
        ? R.string.quick_tools_disable_english_mode : R.string.quick_tools_english_mode));
    traditionalInputButton.setText(context.getString(isS2TEnabled
        ? R.string.quick_tools_disable_traditional_input : R.string.quick_tools_traditional_input));
    heightLabel.setText(context.getString(R.string.quick_tools_keyboard_height));
    heightSlider.setContentDescription(context.getString(R.string.a11y_quick_tools_keyboard_height));

    // Every button passes the same controller and a distinct code from 0 to 4.
    floatingButton.setOnClickListener(new QuickToolsClickListener(toolsController, 0));
    oneHandLeftButton.setOnClickListener(new QuickToolsClickListener(toolsController, 1));
    oneHandRightButton.setOnClickListener(new QuickToolsClickListener(toolsController, 2));
    englishModeButton.setOnClickListener(new QuickToolsClickListener(toolsController, 3));
    traditionalInputButton.setOnClickListener(new QuickToolsClickListener(toolsController, 4));

    // The height controls are hidden while the keyboard is floating.
    if (!isFloating) {
      // The label shows the clamped height cut to an int, so 250.7 is shown as 250.
      heightValue.setText(context.getString(
          R.string.quick_tools_keyboard_height_value, Integer.valueOf((int) safeKeyboardHeight)));
      // The value is set before any listener is added, so this initial value is not reported to
      // them.
      heightSlider.setValue(safeKeyboardHeight);
      HeightChangeListener changeListener =
          new HeightChangeListener(heightValue, context, toolsController);
      heightSlider.addOnChangeListener(changeListener);
      HeightTouchListener touchListener = new HeightTouchListener(toolsController);
      heightSlider.addOnSliderTouchListener(touchListener);
    } else {
      // GONE also removes the section's space from the layout.
      heightSection.setVisibility(View.GONE);
    }

    return new FeatureContent(root);
  }

  @Override
  public void onStateChanged(QuickToolsState state) {
    Intrinsics.checkNotNullParameter(state, "state");
  }

  @Override
  public String getId() {
    return "quick_settings";
  }

  @Override
  public int getTitleRes() {
    return R.string.quick_settings_title;
  }
}
