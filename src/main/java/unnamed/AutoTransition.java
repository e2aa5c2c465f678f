/*
 * Hands every transition step to one ChangeBounds instance, so that only changes in a view's
 * position and size are animated: start and end values are captured into the TransitionValues it
 * records, and the animator is built from those same records.
 */
package unnamed;

import android.animation.Animator;
import android.view.ViewGroup;

import androidx.transition.ChangeBounds;
import androidx.transition.TransitionValues;

/**
 * The default transition: views move and resize from their old bounds to their new ones.
 */
public class AutoTransition extends Transition {
    /**
     * A single instance records the values and builds the animator, so the property names it
     * writes are the ones it reads back.
     */
    private final ChangeBounds bounds = new ChangeBounds();

    @Override
    public void captureStartValues(TransitionValues values) {
        bounds.captureStartValues(values);
    }

    @Override
    public void captureEndValues(TransitionValues values) {
        bounds.captureEndValues(values);
    }

    @Override
    public String[] getTransitionProperties() {
        return bounds.getTransitionProperties();
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        return bounds.createAnimator(sceneRoot, startValues, endValues);
    }
}
