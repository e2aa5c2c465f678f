package unnamed;

import java.util.WeakHashMap;

/** Per-view compat state, keyed weakly by view. */
public final class ViewCompatHolder {
    /**
     * Weak keys: an entry goes once nothing else holds its view.
     */
    public static final WeakHashMap registry = new WeakHashMap();

    private ViewCompatHolder() {
    }
}
