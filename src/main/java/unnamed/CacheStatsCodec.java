/*
 * Writes a CacheStatsData to a CodecWriter as two fields, the current and the maximum cache size
 * in bytes, through the shared INSTANCE. The static block builds each field with an unmodifiable
 * one-entry map from the CacheStats class to a CacheStatValue: 1 for the current size and 2 for
 * the maximum.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CacheStatsCodec implements CodecSpec {
    public static final CacheStatsCodec INSTANCE = new CacheStatsCodec();
    public static final CacheStatField currentCacheSizeField;
    public static final CacheStatField maxCacheSizeField;

    @Override
    public final void encode(Object obj, Object visitor) throws IOException {
        // obj must be a CacheStatsData and visitor a CodecWriter, or these casts throw
        // ClassCastException.
        CacheStatsData data = (CacheStatsData) obj;
        CodecWriter writer = (CodecWriter) visitor;
        writer.add(currentCacheSizeField, data.currentCacheSize);
        writer.add(maxCacheSizeField, data.maxCacheSize);
    }

    static {
        Map noseRules = new HashMap();
        noseRules.put(CacheStats.class, new CacheStatValue(1));
        // The map is copied before it is wrapped, so the field's rules do not share the working
        // map.
        Map rewriteRules = Collections.unmodifiableMap(new HashMap(noseRules));
        currentCacheSizeField = new CacheStatField("currentCacheSizeBytes", rewriteRules);
        noseRules = new HashMap();
        noseRules.put(CacheStats.class, new CacheStatValue(2));
        rewriteRules = Collections.unmodifiableMap(new HashMap(noseRules));
        maxCacheSizeField = new CacheStatField("maxCacheSizeBytes", rewriteRules);
    }
}
