/*
 * Acts as one app-wide lifecycle owner that counts resumes and starts and reports lifecycle events
 * through its state registry.
 */
package unnamed;

import android.os.Handler;

public final class AppLifecycleOwner implements LifecycleProvider {
    public static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();
    public Handler handler;
    public int resumedCount;
    public int startedCount;
    public boolean isFirstResume = true;
    public boolean isFirstStart = true;
    public final StateRegistry registry = new StateRegistry(this);
    public final DispatchRunnable delayedRunnable = new DispatchRunnable(16, this);
    public final SettingsSearchIndex fragmentCallbacks = new SettingsSearchIndex(this, false);

    /**
     * Only the step from zero to one resumed matters: the very first dispatches ON_RESUME, later
     * ones instead cancel the delayed runnable pending on the handler.
     */
    public final void onResume() {
        int i = this.resumedCount + 1;
        this.resumedCount = i;
        if (i == 1) {
            if (this.isFirstResume) {
                this.registry.dispatch(androidx.lifecycle.Lifecycle.Event.ON_RESUME);
                this.isFirstResume = false;
            } else {
                Handler handler = this.handler;
                // Throws if the handler was never set.
                handler.getClass();
                handler.removeCallbacks(this.delayedRunnable);
            }
        }
    }

    @Override
    public final StateRegistry getRegistry() {
        return this.registry;
    }
}
