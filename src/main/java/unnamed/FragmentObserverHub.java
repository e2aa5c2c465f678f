package unnamed;

import java.util.ArrayList;

/**
 * Shared state of the fragments a navigator shows: the operations still pending, as pairs of a
 * fragment's tag and whether it is being popped, and the factory that makes the observer of a
 * fragment view's lifecycle for a back stack entry.
 */
public final class FragmentObserverHub {
    /**
     * The list itself is final, so users share it and change it in place; it starts empty.
     */
    public final ArrayList pending = new ArrayList();
    public final ItemListener observerFactory;

    public FragmentObserverHub(ItemListener observerFactory) {
        this.observerFactory = observerFactory;
    }
}
