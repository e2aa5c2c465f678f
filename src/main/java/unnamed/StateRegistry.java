package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The lifecycle of a {@link LifecycleProvider}, moved on by the events dispatched to it.
 */
public final class StateRegistry extends LifecycleRegistry {
    public StateRegistry(LifecycleProvider owner) {
        // LifecycleRegistry keeps only a weak reference to owner.
        super(owner);
    }

    public final void dispatch(Lifecycle.Event event) {
        // Observers are told of the state this event leads to.
        handleLifecycleEvent(event);
    }
}
