package unnamed;

import android.text.TextUtils;
import android.view.View;

/**
 * Covers four view properties, chosen by kind. Kinds 1 and 2 carry CharSequence values. Kind 0 and
 * any kind other than 1 or 2 carry Boolean values.
 */
public final class ViewPropertyAdapter extends rg1 {
  public final int kind;

  /**
   * The four other arguments go into the inherited fields a, d, c and b.
   */
  public ViewPropertyAdapter(int key, Class type, int minSdk, int changeType, int kind) {
    super(0);
    this.kind = kind;
    a = key;
    d = type;
    c = minSdk;
    b = changeType;
  }

  @Override
  public final Object d(View view) {
    // Getter, setter and i must use the same kind-to-property mapping, or values are cast to the
    // wrong type.
    switch (kind) {
      case 0:
        return yv2.c(view);
      case 1:
        return yv2.a(view);
      case 2:
        return ViewStateDescription.getStateDescription(view);
      default:
        return yv2.b(view);
    }
  }

  @Override
  public final void e(View view, Object value) {
    switch (kind) {
      case 0:
        yv2.f(view, (Boolean) value);
        return;
      case 1:
        yv2.e(view, (CharSequence) value);
        return;
      case 2:
        ViewStateDescription.setStateDescription(view, (CharSequence) value);
        return;
      default:
        yv2.d(view, (Boolean) value);
        return;
    }
  }

  /**
   * Returns true when the two values differ. For Boolean kinds, null counts as false, so null
   * equals FALSE. For text kinds, TextUtils.equals treats two nulls as equal.
   */
  @Override
  public final boolean i(Object value, Object other) {
    int i = kind;
    boolean otherFlag = false;
    boolean differ = true;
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
