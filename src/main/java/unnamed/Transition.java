package unnamed;

import android.view.ViewGroup;

import androidx.transition.TransitionAccess;

/**
 * A transition whose end can be called when its animators end, and whose start values the app's
 * {@link TransitionManager} records (setupStart).
 */
public abstract class Transition extends androidx.transition.Transition {
    @Override
    public void end() {
        super.end();
    }

    @Override
    public Transition clone() {
        // Narrows the type of super.clone for callers.
        return (Transition) super.clone();
    }

    /** Records the start (true) or end (false) values of the views under the scene root. */
    public void setupStart(ViewGroup sceneRoot, boolean start) {
        // start true records start values; false records end values, just before playing.
        TransitionAccess.captureValues(this, sceneRoot, start);
    }
}
