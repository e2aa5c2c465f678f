/*
 * Activity base that offers each key event to the decor view's unhandled-key hook before the usual
 * dispatch, and holds a lifecycle registry bound to the activity.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

public abstract class BaseActivity2 extends Activity implements androidx.lifecycle.LifecycleOwner, KeyEventHost {
    public final androidx.lifecycle.LifecycleRegistry lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(this);

    @Override
    public final boolean dispatchKeyEventSuper(KeyEvent event) {
        // Calls the framework Activity dispatch directly, skipping the override below.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decorView = getWindow().getDecorView();
        // When the decor view's unhandled-key hook consumes the event, dispatch ends here;
        // otherwise the helper receives the activity, the decor view and this host.
        if (ViewCompatUtil.dispatchUnhandledKeyEvent(decorView, event)) {
            return true;
        }
        return Navigation.dispatchKeyEventCompat(this, decorView, this, event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decorView = getWindow().getDecorView();
        return ViewCompatUtil.dispatchUnhandledKeyEvent(decorView, event) || super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // reading the field makes sure LifecycleHooks is initialized
        int ignored = LifecycleHooks.marker;
        LifecycleInjector.injectIfNeeded(this);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // The registry is set to CREATED before the framework saves state.
        this.lifecycleRegistry.setCurrentState(androidx.lifecycle.Lifecycle.State.CREATED);
        super.onSaveInstanceState(bundle);
    }
}
