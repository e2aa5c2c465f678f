package unnamed;

import android.view.View;

/**
 * The state description, which the framework holds from API 30 on.
 */
public final class aw2 {
    private aw2() {
    }

    public static CharSequence b(View view) {
        return view.getStateDescription();
    }

    public static void c(View view, CharSequence description) {
        view.setStateDescription(description);
    }
}
