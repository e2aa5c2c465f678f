/*
 * Wraps a view's root window insets and primes the wrapper's impl with itself as root insets and
 * with the root view and its bounds. Returns null when no root insets exist, such as before the
 * view is attached.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {

    public static InsetsWrapper computeRootInsets(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return null;
        }
        InsetsWrapper insets = InsetsWrapper.toInsetsWrapper(rootWindowInsets, null);
        InsetsImpl impl = insets.impl;
        impl.setRootInsets(insets);
        View rootView = view.getRootView();
        impl.copyRootViewBounds(rootView);
        impl.setRootView(rootView);
        impl.updateRootState();
        return insets;
    }
}
