/*
 * Waits for a scene root's next pre-draw or its detach, whichever comes first, and runs once. A
 * pre-draw plays the pending transition; a detach drops it. transition and sceneRoot must be set
 * before the listener is registered, since both handlers use them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.transition.TransitionAccess;

import java.util.ArrayList;

/**
 * Runs a delayed transition of {@link TransitionManager}: on the scene root's next pre-draw it
 * records the end values and plays the transition; a root detached before that drops it.
 */
public final class TransitionListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public Transition transition;
    public ViewGroup sceneRoot;

    private void removeListeners() {
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
    }

    @Override
    public boolean onPreDraw() {
        // Unregistering first makes this run only once. A root no longer in PENDING_TRANSITIONS
        // was dropped, so nothing plays and the frame still draws.
        removeListeners();
        if (!TransitionManager.PENDING_TRANSITIONS.remove(sceneRoot)) {
            return true;
        }
        final androidx.collection.ArrayMap<ViewGroup, ArrayList<Transition>> running = TransitionManager.getRunningTransitions();
        ArrayList<Transition> current = running.get(sceneRoot);
        ArrayList<Transition> previous = null;
        if (current == null) {
            current = new ArrayList<>();
            running.put(sceneRoot, current);
        } else if (current.size() > 0) {
            // A copy of the transitions already running, taken before the new one joins, so only
            // those are resumed below.
            previous = new ArrayList<>(current);
        }
        current.add(transition);
        // Takes the transition out of the root's running list when it ends, then unhooks itself.
        transition.addListener(new androidx.transition.TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(@NonNull androidx.transition.Transition ended) {
                ArrayList<Transition> list = running.get(sceneRoot);
                if (list != null) {
                    list.remove(ended);
                }
                ended.removeListener(this);
            }
        });
        // Pre-draw comes after layout, so the end values captured here are those of the views in
        // their new state.
        transition.setupStart(sceneRoot, false);
        if (previous != null) {
            for (Transition t : previous) {
                t.resume(sceneRoot);
            }
        }
        TransitionAccess.playTransition(transition, sceneRoot);
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Removing the root from the pending set means the transition never plays; the ones
        // already running on the root are resumed.
        removeListeners();
        TransitionManager.PENDING_TRANSITIONS.remove(sceneRoot);
        ArrayList<Transition> running = TransitionManager.getRunningTransitions().get(sceneRoot);
        if (running != null) {
            for (Transition t : running) {
                t.resume(sceneRoot);
            }
        }
    }
}
