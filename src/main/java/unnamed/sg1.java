package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Builds a read-only map: put entries, then c() gives the finished map. */
public final class sg1 extends LinkedHashMap<Object, Object> {
    public Map<Object, Object> c() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(this));
    }
}
