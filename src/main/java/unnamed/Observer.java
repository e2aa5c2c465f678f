package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated: token holds the activity's window token once it is known,
 * and the observer marks when the activity has started, been saved or destroyed.
 */
public final class Observer implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;
    public Object token;
    /**
     * These flags are only ever set, never cleared, so each tells whether its event has happened
     * at all.
     */
    public boolean started;
    public boolean saved;
    public boolean destroyed;

    public Observer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
        // Callbacks come for every activity of the application; only the watched one counts.
        if (a == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        if (a == activity) {
            saved = true;
        }
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (a == activity) {
            destroyed = true;
        }
    }
}
