// Our own bridge, not library code: it sits in appcompat's package only to reach a package-private field.
package androidx.appcompat.widget;

import android.view.ViewPropertyAnimator;

/**
 * Sets the action bar overlay layout's own animation state, for the listener of its top animator
 * (unnamed.AnimatorCallback, kind 0).
 */
public final class ActionBarOverlayAccess {
    private ActionBarOverlayAccess() {}

    public static void setTopAnimator(ActionBarOverlayLayout layout, ViewPropertyAnimator animator) {
        layout.mCurrentActionBarTopAnimator = animator;
    }

    public static void setAnimatingForFling(ActionBarOverlayLayout layout, boolean animating) {
        layout.mAnimatingForFling = animating;
    }
}
