package unnamed;

import android.view.View;

/**
 * Accessibility properties that the framework holds from API 28 on.
 */
public final class yv2 {
    private yv2() {
    }

    public static CharSequence a(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static boolean b(View view) {
        return view.isAccessibilityHeading();
    }

    public static boolean c(View view) {
        return view.isScreenReaderFocusable();
    }

    public static void d(View view, boolean heading) {
        view.setAccessibilityHeading(heading);
    }

    public static void e(View view, CharSequence paneTitle) {
        view.setAccessibilityPaneTitle(paneTitle);
    }

    public static void f(View view, boolean focusable) {
        view.setScreenReaderFocusable(focusable);
    }
}
