package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A two-way map between proto enum values (a: proto to value) and values (b: value to proto). */
public final class nc0 {
    public final Map<Object, Object> a = new HashMap<>();
    public final Map<Object, Object> b = new HashMap<>();

    public nc0 c(Object proto, Object value) {
        a.put(proto, value);
        b.put(value, proto);
        return this;
    }
}
