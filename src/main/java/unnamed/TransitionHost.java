package unnamed;

import android.view.ViewGroup;

/** The container a view leaves with a transition (DispatchTask kind 2 ends the transition). */
public final class TransitionHost {
    public final ViewGroup container;

    public TransitionHost(ViewGroup container) {
        // Held so the transition on this container can be ended later.
        this.container = container;
    }
}
