/*
 * A mutable map from ClassKey to collection class entries; lookup returns null for keys never put.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Collection classes by key.
 */
public final class ClassRegistry {
    public final Map<ClassKey, CollectionClassEntry> entries = new HashMap<>();

    public Object lookup(ClassKey key) {
        return entries.get(key);
    }
}
