/*
 * Collects values under type keys in insertion order, then build takes a read-only snapshot of
 * them.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values (serializers) by type key; build gives the finished, read-only map.
 */
public final class TypeMap {
    public final Map<TypeKey, Object> entries;

    public TypeMap() {
        this.entries = new LinkedHashMap<>();
    }

    private TypeMap(Map<TypeKey, Object> entries) {
        this.entries = entries;
    }

    public void put(TypeKey key, Object value) {
        // Putting an equal key again replaces its value but keeps the key's first position, as
        // LinkedHashMap does.
        entries.put(key, value);
    }

    public TypeMap build() {
        // The copy is taken first, so later puts on this map do not show up in the built one.
        return new TypeMap(Collections.unmodifiableMap(new LinkedHashMap<>(entries)));
    }
}
