package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Builds a read-only map: put entries, then build() gives the finished map. */
public final class ReadOnlyMapBuilder extends LinkedHashMap<Object, Object> {
    public Map<Object, Object> build() {
        // A copy, so puts made after build() don't show in the map it returned. Insertion order is
        // kept.
        return Collections.unmodifiableMap(new LinkedHashMap<>(this));
    }
}
