/*
 * A bounded cache that drops the least recently used entry once it holds more than capacity
 * entries. put and find are synchronized because even a read reorders the map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A lookup that remembers the last capacity results put in it. */
public final class IndexedLookup implements Lookup {
    public final int capacity;
    private final LinkedHashMap<String, Object> entries;

    public IndexedLookup(int capacity) {
        this.capacity = capacity;
        // Access order (true) makes get move a key to the end. For example, with capacity 2: put
        // a, put b, find a, put c drops b.
        this.entries = new LinkedHashMap<String, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Object> eldest) {
                return size() > IndexedLookup.this.capacity;
            }
        };
    }

    public synchronized void put(String key, Object value) {
        entries.put(key, value);
    }

    @Override
    public synchronized Object find(String key) {
        return entries.get(key);
    }
}
