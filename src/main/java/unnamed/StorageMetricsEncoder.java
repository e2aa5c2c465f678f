package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encodes the storage metrics field of co0 under protobuf tag 1.
 */
public final class StorageMetricsEncoder implements uq1 {
   public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
   public static final zf0 descriptor;

   static {
      vd protobufTag = new vd(1);
      HashMap properties = new HashMap();
      properties.put(kz1.class, protobufTag);
      // The property map is copied and wrapped so the descriptor cannot be changed after creation.
      descriptor = new zf0("storageMetrics", Collections.unmodifiableMap(new HashMap(properties)));
   }

   @Override
   public final void a(Object value, Object context) throws IOException {
      co0 metrics = (co0)value;
      ((vq1)context).a(StorageMetricsEncoder.descriptor, metrics.a);
   }
}
