/*
 * Supplies a password-visibility end icon: a drawable, a content description and one click
 * listener, with visibility read from whether the attached EditText uses
 * PasswordTransformationMethod. Until setEditText is called, both hide methods do nothing and
 * isPasswordVisible reports true.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selritor.loginputandroid.R;

public final class PasswordToggleDelegate extends BaseEndIconDelegate {
  public int iconRes = R.drawable.design_password_eye;
  public EditText editText;

  public PasswordToggleDelegate(EndIconLayout layout, int iconRes) {
    super(layout);
    // An iconRes of zero keeps the default eye drawable.
    if (iconRes != 0) {
      this.iconRes = iconRes;
    }
  }

  @Override
  public final void refresh() {
    refreshIconState();
  }

  @Override
  public final int getIconContentDescription() {
    return R.string.password_toggle_content_description;
  }

  @Override
  public final int getIconRes() {
    return iconRes;
  }

  @Override
  public final View.OnClickListener getClickListener() {
    return clickListener;
  }

  @Override
  public final boolean isEndIconVisible() {
    return true;
  }

  @Override
  public final boolean isPasswordVisible() {
    TextView editText = this.editText;
    return !(editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod);
  }

  @Override
  public final void setEditText(EditText editText) {
    this.editText = editText;
    refreshIconState();
  }

  @Override
  public final void hidePasswordIfNeeded() {
    TextView editText = this.editText;
    // Masking applies only when the input type equals one of these four exact values; any other
    // value, including combinations with other flags, leaves the field unchanged.
    if (editText != null && (editText.getInputType() == 16 || editText.getInputType() == 128 || editText.getInputType() == 144 || editText.getInputType() == 224)) {
      this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
  }

  @Override
  public final void hidePassword() {
    if (this.editText != null) {
      this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
  }

  /**
   * Created once per delegate, so getClickListener returns the same instance on every call.
   */
  public final IntClickListener clickListener = new IntClickListener(7, this);
}
