package unnamed;

import android.app.Activity;

import androidx.lifecycle.ReportFragment;

/**
 * Makes an activity report its lifecycle events to its lifecycle owner.
 */
public final class LifecycleInjector {
    private LifecycleInjector() {}

    public static void injectIfNeeded(Activity activity) {
        // AndroidX decides whether this activity still needs a lifecycle reporter.
        ReportFragment.injectIfNeededIn(activity);
    }
}
