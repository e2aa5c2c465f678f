/*
 * On touch-exploration changes, hides the delegate's icon from accessibility while exploration is
 * on and exposes it when off, but only if the text view exists and has input type 0.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final DropdownIconDelegate delegate;

    public TouchExplorationListener(DropdownIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        TextView textView = this.delegate.textView;
        if (textView == null || textView.getInputType() != 0) {
            return;
        }
        // 2 and 1 are View.IMPORTANT_FOR_ACCESSIBILITY_NO and IMPORTANT_FOR_ACCESSIBILITY_YES.
        this.delegate.iconView.setImportantForAccessibility(enabled ? 2 : 1);
    }
}
