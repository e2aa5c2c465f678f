package unnamed;

import java.util.Map;

/**
 * A key-value state that survives the owner being recreated; impl keeps the values.
 */
public final class StateHandle {
    public final StateHandleImpl impl;

    public StateHandle(Map<String, Object> initial) {
        // The entries are copied into impl's own map, so later changes to the given map are not
        // seen; a null map gives an empty state.
        this.impl = new StateHandleImpl(initial);
    }
}
