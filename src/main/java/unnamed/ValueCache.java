package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A shared cache that holds one value per key, created on first request.
 */
public final class ValueCache {
    public final int kind;
    private final ConcurrentHashMap<Object, CachedValue> values = new ConcurrentHashMap<>();

    public ValueCache(int kind) {
        this.kind = kind;
    }

    public Object getOrCreate(CacheKey key) {
        CachedValue value = values.get(key);
        if (value == null) {
            CachedValue created = new CachedValue(key);
            // putIfAbsent settles a race. When two threads create at once, both get the value
            // stored first and the other is dropped.
            value = values.putIfAbsent(key, created);
            if (value == null) {
                value = created;
            }
        }
        return value;
    }
}
