/*
 * Pads a view so its content clears the status bar and action bar at the top and the keyboard at
 * the bottom, and recomputes this on each insets dispatch. The base padding comes from an int[]
 * tag stored on the view under the activity's paddingTagKey. Where the tag gives no value, the two
 * defaults passed at construction are used.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.selritor.loginputandroid.MainActivity;

import kotlin.collections.ArraysKt;
import com.selritor.loginputandroid.R;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final MainActivity activity;
    public final int defaultPaddingBottom;
    public final int defaultPaddingTop;

    public InsetsPaddingListener(MainActivity activity, int defaultPaddingTop, int defaultPaddingBottom) {
        this.activity = activity;
        this.defaultPaddingTop = defaultPaddingTop;
        this.defaultPaddingBottom = defaultPaddingBottom;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int i = MainActivity.CLASS_INIT;
        view.getClass();
        // In WindowInsetsCompat.Type, type 1 is the status bars and type 8 is the IME.
        int topInset = insets.getInsets(1).top;
        int bottomInset = insets.getInsets(8).bottom;
        TypedValue typedValue = new TypedValue();
        MainActivity mainActivity = this.activity;
        // Uses the theme's actionBarSize when it resolves, else 56dp scaled by density, e.g. 112
        // px at density 2.0.
        int actionBarHeight = mainActivity.getTheme().resolveAttribute(R.attr.actionBarSize, typedValue, true) ? TypedValue.complexToDimensionPixelSize(typedValue.data, mainActivity.getResources().getDisplayMetrics()) : (int) (56.0f * mainActivity.getResources().getDisplayMetrics().density);
        Object tag = view.getTag(mainActivity.paddingTagKey);
        // A tag of {10} gives a top base of 10, and the missing index 1 makes the bottom use
        // defaultPaddingBottom; a tag that is not an int[] uses both defaults.
        int[] extraPadding = tag instanceof int[] ? (int[]) tag : null;
        Integer extraTop = extraPadding != null ? ArraysKt.getOrNull(extraPadding, 0) : null;
        int paddingTop = extraTop != null ? extraTop.intValue() : this.defaultPaddingTop;
        Integer extraBottom = extraPadding != null ? ArraysKt.getOrNull(extraPadding, 1) : null;
        int paddingBottom = extraBottom != null ? extraBottom.intValue() : this.defaultPaddingBottom;
        // Left and right padding are kept, and the insets are returned unconsumed.
        view.setPadding(view.getPaddingLeft(), paddingTop + topInset + actionBarHeight, view.getPaddingRight(), bottomInset + paddingBottom);
        return insets;
    }
}
