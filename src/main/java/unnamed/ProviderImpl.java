package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The lookup used when it can be created: it keeps one type key per class.
 */
public final class ProviderImpl extends ClassLookup {
    /**
     * Concurrent because several threads may ask for keys at once.
     */
    private final ConcurrentHashMap<Class, TypeKey> keys = new ConcurrentHashMap<>();

    @Override
    public TypeKey keyOf(Class type) {
        TypeKey key = keys.get(type);
        if (key == null) {
            TypeKey created = new TypeKey(type);
            // If two threads race, only the first stored key is kept and returned to both, so each
            // class has exactly one key.
            key = keys.putIfAbsent(type, created);
            if (key == null) {
                key = created;
            }
        }
        return key;
    }
}
