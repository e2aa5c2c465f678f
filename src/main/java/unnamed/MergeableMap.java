package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that may be shared: only an owned map may be written. A new map is owned; DebugStrings
 * copies an unowned one before merging into it.
 */
public final class MergeableMap extends LinkedHashMap<Object, Object> {
    /**
     * New maps start owned. Set this to false once the map is shared, so that ensureWritable
     * refuses writes.
     */
    public boolean owned = true;

    public MergeableMap() {
        super();
    }

    /**
     * The copy starts owned, so it can be written even when other is shared.
     */
    public MergeableMap(Map<?, ?> other) {
        super(other);
    }

    /** Throws UnsupportedOperationException when the map is not owned. */
    public void ensureWritable() {
        if (!owned) {
            throw new UnsupportedOperationException("map is shared and not writable");
        }
    }
}
