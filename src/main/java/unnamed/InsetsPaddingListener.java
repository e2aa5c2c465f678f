package unnamed;

import android.util.TypedValue;
import android.view.View;

import com.selritor.loginputandroid.MainActivity;
import com.selritor.loginputandroid.R;

public final class InsetsPaddingListener implements fr1 {
    public final MainActivity activity;
    public final int defaultPaddingBottom;
    public final int defaultPaddingTop;

    public InsetsPaddingListener(MainActivity activity, int defaultPaddingTop, int defaultPaddingBottom) {
        this.activity = activity;
        this.defaultPaddingTop = defaultPaddingTop;
        this.defaultPaddingBottom = defaultPaddingBottom;
    }

    @Override // unnamed.fr1
    public final bz2 n(View view, bz2 insets) {
        // Reading CLASS_INIT before any other work makes sure MainActivity's static initialization
        // has run.
        int i = MainActivity.CLASS_INIT;
        // Fails with NullPointerException when view is null.
        view.getClass();
        yy2 insetsImpl = insets.a;
        int topInset = insetsImpl.h(1).b;
        int bottomInset = insetsImpl.h(8).d;
        TypedValue typedValue = new TypedValue();
        MainActivity mainActivity = this.activity;
        // Falls back to 56dp scaled by screen density when the theme does not resolve
        // actionBarSize, e.g. 168px at density 3.0.
        int actionBarHeight = mainActivity.getTheme().resolveAttribute(R.attr.actionBarSize, typedValue, true) ? TypedValue.complexToDimensionPixelSize(typedValue.data, mainActivity.getResources().getDisplayMetrics()) : (int) (56.0f * mainActivity.getResources().getDisplayMetrics().density);
        Object tag = view.getTag(mainActivity.paddingTagKey);
        int[] extraPadding = tag instanceof int[] ? (int[]) tag : null;
        // An int[] tag on the view overrides the default padding; index 0 is top, index 1 is
        // bottom, and a missing index keeps the default.
        Integer extraTop = extraPadding != null ? jd.q0(extraPadding, 0) : null;
        int paddingTop = extraTop != null ? extraTop.intValue() : this.defaultPaddingTop;
        Integer extraBottom = extraPadding != null ? jd.q0(extraPadding, 1) : null;
        int paddingBottom = extraBottom != null ? extraBottom.intValue() : this.defaultPaddingBottom;
        // Top padding adds room for the action bar so content starts below it.
        view.setPadding(view.getPaddingLeft(), paddingTop + topInset + actionBarHeight, view.getPaddingRight(), bottomInset + paddingBottom);
        return insets;
    }
}
