package unnamed;

import android.view.accessibility.AccessibilityManager;

/** When accessibility is turned on, the keyboard sets its accessibility helper up again. */
public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final KeyboardHolder holder;

    public AccessibilityStateListener(KeyboardHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAccessibilityStateChanged(boolean enabled) {
        // Turning accessibility off does nothing here; the helper is set up again only on enable.
        if (enabled) {
            holder.setupAccessibilityHelper();
        }
    }
}
