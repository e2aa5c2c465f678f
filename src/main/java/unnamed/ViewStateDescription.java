package unnamed;

import android.view.View;

/**
 * The state description, which the framework holds from API 30 on.
 */
public final class ViewStateDescription {
    private ViewStateDescription() {
    }

    public static CharSequence getStateDescription(View view) {
        // Calls the framework method directly, so it is only usable where the View has it, API 30
        // on.
        return view.getStateDescription();
    }

    public static void setStateDescription(View view, CharSequence description) {
        view.setStateDescription(description);
    }
}
