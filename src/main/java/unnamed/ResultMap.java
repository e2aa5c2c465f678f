package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/** The calls' task sources not yet completed, each with whether it was sent while connected. */
public final class ResultMap {
    /**
     * Weak keys let sources nobody else holds be collected. Iterating still needs a lock on the
     * map.
     */
    public final Map results = Collections.synchronizedMap(new WeakHashMap());
}
