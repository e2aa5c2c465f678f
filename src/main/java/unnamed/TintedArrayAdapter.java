/*
 * Adapts a string array for a `DropdownTextView` and gives the row matching the dropdown's current
 * text a background in the owner's `selectedItemColor`. If a ripple color exists, that background
 * is wrapped in a ripple and tinted by state. `updateColors` derives both color lists from the
 * owner's `itemRippleColor` and `selectedItemColor`, and the constructor calls it first. It must
 * run again after those owner colors change, because `getView` only reads the cached lists.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.material.focus.FocusRingDrawable;

public final class TintedArrayAdapter extends ArrayAdapter {
    /**
     * Carries the owner's pressed ripple color for the pressed state and 0 for all other states;
     * null when the owner has no ripple color.
     */
    public ColorStateList rippleColor;
    public final DropdownTextView owner;
    /**
     * Used as the tint for the selected row's background, not for text. It stays null unless both
     * a selected color and a ripple color exist.
     */
    public ColorStateList textColor;

    public TintedArrayAdapter(DropdownTextView dropdownTextView, Context context, int i, String[] strArr) {
        super(context, i, strArr);
        this.owner = dropdownTextView;
        updateColors();
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        FocusRingDrawable drawable;
        RippleDrawable rippleDrawable;
        Drawable drawable2;
        View view2 = super.getView(i, view, viewGroup);
        if (view2 instanceof TextView) {
            TextView textView = (TextView) view2;
            DropdownTextView dropdown = this.owner;
            // Rows that do not match, or every row when `selectedItemColor` is 0, get a null
            // background. This also clears a highlight left on a recycled view.
            if (!dropdown.getText().toString().contentEquals(textView.getText()) || dropdown.selectedItemColor == 0) {
                drawable2 = null;
            } else {
                drawable2 = new ColorDrawable(dropdown.selectedItemColor);
                // Without a ripple list the row keeps a plain color background; with one, the
                // tinted color becomes the ripple's content.
                if (this.rippleColor != null) {
                    drawable2.setTintList(this.textColor);
                    rippleDrawable = new RippleDrawable(this.rippleColor, drawable2, (Drawable) null);
                    drawable = FocusRingDrawable.f(getContext(), rippleDrawable, null);
                    // The focus-ring state is copied only when a drawable comes back.
                    if (drawable != null) {
                        drawable.w.x = dropdown.focusRingState;
                    }
                    drawable2 = rippleDrawable;
                }
            }
            textView.setBackground(drawable2);
        }
        return view2;
    }

    public final void updateColors() {
        DropdownTextView dropdown = this.owner;
        ColorStateList colorStateList = null;
        if (dropdown.itemRippleColor != null) {
            int[] iArr = {android.R.attr.state_pressed};
            // The pressed state takes the owner's pressed ripple color; the empty state set
            // matches everything else and maps to 0.
            colorStateList = new ColorStateList(new int[][]{iArr, new int[0]}, new int[]{dropdown.itemRippleColor.getColorForState(iArr, 0), 0});
        }
        this.rippleColor = colorStateList;
        ColorStateList tintList = null;
        if (dropdown.selectedItemColor != 0) {
            ColorStateList colorStateList2 = dropdown.itemRippleColor;
            if (colorStateList2 != null) {
                // A negative attribute means that state must be absent, so these rows match
                // selected-but-not-pressed and hovered-but-not-pressed.
                int[] iArr2 = {android.R.attr.state_selected, -android.R.attr.state_pressed};
                int[] iArr3 = {android.R.attr.state_hovered, -android.R.attr.state_pressed};
                // Both matched states blend the ripple color for that state with the selected
                // color through `ColorUtils.blend`; any other state uses the plain selected color.
                tintList = new ColorStateList(new int[][]{iArr2, iArr3, new int[0]}, new int[]{ColorUtils.blend(colorStateList2.getColorForState(iArr2, 0), dropdown.selectedItemColor), ColorUtils.blend(dropdown.itemRippleColor.getColorForState(iArr3, 0), dropdown.selectedItemColor), dropdown.selectedItemColor});
            }
        }
        this.textColor = tintList;
    }
}
