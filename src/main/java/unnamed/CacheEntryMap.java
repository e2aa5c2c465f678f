/*
 * Wraps an insertion-ordered map of CacheEntry values. copy() builds a new map with the same keys
 * in the same order, rebuilding each entry from its nullability, qualifier and forced flag, with
 * the fourth constructor argument always true.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CacheEntryMap {
    public final LinkedHashMap entries;

    public CacheEntryMap(LinkedHashMap entries) {
        this.entries = entries;
    }

    public final CacheEntryMap copy() {
        LinkedHashMap entries;
        LinkedHashMap copied = new LinkedHashMap<>(MapBuilder2.mapCapacity((entries = this.entries).size()));
        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            // Keys are reused by reference; only the CacheEntry values are recreated.
            Object key = entry.getKey();
            CacheEntry cacheEntry = (CacheEntry) entry.getValue();
            NullabilityKind nullabilityKind = cacheEntry.nullability;
            TypeQualifier typeQualifier = cacheEntry.qualifier;
            boolean forced = cacheEntry.forced;
            copied.put(key, new CacheEntry(nullabilityKind, typeQualifier, forced, true));
        }
        return new CacheEntryMap(copied);
    }
}
