// Our own bridge, not library code: it sits in androidx.transition only to reach package-private steps.
package androidx.transition;

import android.view.ViewGroup;

/**
 * Runs a transition's own capture and play steps for the app's transition manager
 * (unnamed.TransitionManager).
 */
public final class TransitionAccess {
    private TransitionAccess() {}

    /** Records the start (true) or end (false) values of the views under the scene root. */
    public static void captureValues(Transition transition, ViewGroup sceneRoot, boolean start) {
        transition.captureValues(sceneRoot, start);
    }

    /** Creates and starts the animators from the captured start and end values. */
    public static void playTransition(Transition transition, ViewGroup sceneRoot) {
        transition.playTransition(sceneRoot);
    }
}
