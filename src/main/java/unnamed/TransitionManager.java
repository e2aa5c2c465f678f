/*
 * Starts animated scene changes on view groups and tracks transitions per thread.
 * beginDelayedTransition marks a root as pending, pauses that root's running transitions and
 * prepares its own copy of the requested or default transition. It then hooks a listener onto the
 * root's attach state and its next pre-draw. getRunningTransitions supplies the per-thread map
 * from each root to its transitions.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import com.selritor.loginputandroid.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionManager {
    public static final AutoTransition DEFAULT_TRANSITION;
    /**
     * Each thread keeps its own map, held weakly so it can be collected and rebuilt on demand.
     */
    public static final ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>> RUNNING_TRANSITIONS;
    /**
     * Roots that already have a delayed transition; another call for a listed root is ignored.
     */
    public static final ArrayList<ViewGroup> PENDING_TRANSITIONS;


    static {
        DEFAULT_TRANSITION = new AutoTransition();
        RUNNING_TRANSITIONS = new ThreadLocal();
        PENDING_TRANSITIONS = new ArrayList<>();
    }

    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        // Returns without effect when the root is already pending or has not been laid out yet.
        if(!TransitionManager.PENDING_TRANSITIONS.contains(sceneRoot)) {
            if(sceneRoot.isLaidOut()) {
                TransitionManager.PENDING_TRANSITIONS.add(sceneRoot);
                Transition baseTransition = transition != null ? transition : TransitionManager.DEFAULT_TRANSITION;
                // Cloning gives this call its own instance instead of the shared
                // DEFAULT_TRANSITION.
                Transition transitionClone = baseTransition.clone();
                ArrayList<Transition> currentTransitions = TransitionManager.getRunningTransitions().get(sceneRoot);
                if(currentTransitions != null && currentTransitions.size() > 0) {
                    // Running transitions on this root are paused before the new one captures its
                    // start state.
                    for(Object currentTransition : currentTransitions) {
                        ((Transition)currentTransition).pause(sceneRoot);
                    }
                }
                transitionClone.setupStart(sceneRoot, true);
                Object tagValue = sceneRoot.getTag(R.id.transition_current_scene);
                // The listener is attached only when no current scene is tagged on the root;
                // otherwise the error is reported and no listener is added.
                if(tagValue == null) {
                    sceneRoot.setTag(R.id.transition_current_scene, null);
                    TransitionListener listener = new TransitionListener();
                    listener.transition = transitionClone;
                    listener.sceneRoot = sceneRoot;
                    sceneRoot.addOnAttachStateChangeListener(listener);
                    sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
                    return;
                }
                ErrorReporter.report();
            }
        }
    }

    /**
     * Returns this thread's map. When none exists or the previous one was collected, it creates an
     * empty map and stores it behind a new weak reference.
     */
    public static ArrayMap<ViewGroup, ArrayList<Transition>> getRunningTransitions() {
        WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>> holder = TransitionManager.RUNNING_TRANSITIONS.get();
        if(holder != null) {
            ArrayMap<ViewGroup, ArrayList<Transition>> cached = holder.get();
            if(cached != null) {
                return cached;
            }
        }
        ArrayMap<ViewGroup, ArrayList<Transition>> newarrayMap = new ArrayMap<>(0);
        WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>> newholder = new WeakReference<>(newarrayMap);
        TransitionManager.RUNNING_TRANSITIONS.set(newholder);
        return newarrayMap;
    }
}
