/*
 * Singleton that writes the storageMetrics value of a GlobalMetrics object as one field through
 * the CodecWriter given as context.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encodes the storage metrics field of GlobalMetrics under protobuf tag 1.
 */
public final class StorageMetricsEncoder implements CodecSpec {
   public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
   public static final CacheStatField descriptor;

   static {
      // Tag 1 is stored under the CacheStats.class key, and the map is copied into an unmodifiable
      // one.
      CacheStatValue protobufTag = new CacheStatValue(1);
      HashMap properties = new HashMap();
      properties.put(CacheStats.class, protobufTag);
      descriptor = new CacheStatField("storageMetrics", Collections.unmodifiableMap(new HashMap(properties)));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // value must be a GlobalMetrics and context a CodecWriter, or the casts throw
      // ClassCastException.
      GlobalMetrics metrics = (GlobalMetrics)value;
      ((CodecWriter)context).add(StorageMetricsEncoder.descriptor, metrics.storageMetrics);
   }
}
