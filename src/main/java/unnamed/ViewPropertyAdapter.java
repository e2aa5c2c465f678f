/*
 * Reads, writes and compares one of four accessibility properties of a View, chosen by kind: 0
 * screen-reader focusable, 1 pane title, 2 state description, any other value heading. The Boolean
 * kinds cast values to Boolean and the text kinds to CharSequence.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyAdapter extends AccessibilityViewProperty {
  public final int kind;

  /**
   * The four other arguments go into the inherited fields tagKey, valueType, minSdk and
   * contentChangeType.
   */
  public ViewPropertyAdapter(int key, Class type, int minSdk, int changeType, int kind) {
    // super(0) runs first, then the inherited fields are overwritten with the arguments.
    super(0);
    this.kind = kind;
    tagKey = key;
    valueType = type;
    this.minSdk = minSdk;
    contentChangeType = changeType;
  }

  @Override
  public final Object getValue(View view) {
    // Getter, setter and valuesDiffer must use the same kind-to-property mapping, or values are cast to the
    // wrong type.
    switch (kind) {
      case 0:
        return view.isScreenReaderFocusable();
      case 1:
        return view.getAccessibilityPaneTitle();
      case 2:
        return ViewStateDescription.getStateDescription(view);
      // Any kind above 2, or negative, falls to the heading property.
      default:
        return view.isAccessibilityHeading();
    }
  }

  @Override
  public final void setValue(View view, Object value) {
    switch (kind) {
      case 0:
        view.setScreenReaderFocusable((Boolean) value);
        return;
      case 1:
        view.setAccessibilityPaneTitle((CharSequence) value);
        return;
      case 2:
        ViewStateDescription.setStateDescription(view, (CharSequence) value);
        return;
      default:
        view.setAccessibilityHeading((Boolean) value);
        return;
    }
  }

  @Override
  public final boolean valuesDiffer(Object value, Object other) {
    int i = kind;
    boolean otherFlag = false;
    boolean differ = true;
    // For the Boolean kinds null counts as false, so null against false does not differ while null
    // against true does.
    if (i == 0) {
      Boolean bool = (Boolean) value;
      boolean flag = bool != null ? bool.booleanValue() : false;
      Boolean bool2 = (Boolean) other;
      if (bool2 != null) {
        otherFlag = bool2.booleanValue();
      }
      if (flag == otherFlag) {
        differ = false;
      }
      return differ;
    } else if (i == 1) {
      // The text kinds compare through TextUtils.equals, which compares content and treats two
      // nulls as equal.
      return TextUtils.equals((CharSequence) value, (CharSequence) other) ? false : true;
    } else {
      if (i == 2) {
        return TextUtils.equals((CharSequence) value, (CharSequence) other) ? false : true;
      }
      Boolean bool3 = (Boolean) value;
      boolean otherFlag2 = false;
      boolean flag2 = bool3 != null ? bool3.booleanValue() : false;
      Boolean bool4 = (Boolean) other;
      if (bool4 != null) {
        otherFlag2 = bool4.booleanValue();
      }
      if (flag2 == otherFlag2) {
        differ = false;
      }
      return differ;
    }
  }
}
