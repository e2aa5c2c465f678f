package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/** Window insets as the app's insets listeners pass them on. */
public final class InsetsWrapper {
    public final InsetsController controller;
    public InsetsImpl impl;

    public InsetsWrapper(InsetsController controller) {
        this.controller = controller;
    }

    /**
     * Wraps the platform insets; with a view attached to a window, the root window's insets and
     * root view are recorded too.
     */
    public static InsetsWrapper toInsetsWrapper(WindowInsets insets, View view) {
        // 519 is 1 + 2 + 4 + 512, which by the converter's table is status bars, navigation bars,
        // caption bar and system overlays.
        Insets bars = Build.VERSION.SDK_INT >= 30
                ? Insets.toCompatInsets(insets.getInsets(InsetsTypeConverter.toPlatformType(519)))
                : Insets.of(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                        insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        InsetsWrapper result = new InsetsWrapper(new InsetsController(bars));
        result.impl = Build.VERSION.SDK_INT >= 30
                ? new InsetsApi30Impl(result, insets)
                : new InsetsImplBase(result, insets);
        if (view != null && view.isAttachedToWindow()) {
            WindowInsets root = view.getRootWindowInsets();
            // Skipping a root that is the same object keeps the wrapper from wrapping itself. The
            // nested call passes a null view, so the recursion stops there.
            if (root != null && root != insets) {
                result.impl.setRootInsets(toInsetsWrapper(root, null));
            }
            result.impl.copyRootViewBounds(view.getRootView());
            result.impl.setRootView(view.getRootView());
            result.impl.updateRootState();
        }
        return result;
    }
}
