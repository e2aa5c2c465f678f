package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Maps built from pairs. */
public final class MapUtil {
    private MapUtil() {
    }

    /** A read-only map of the pairs (first to second), in order; a later pair wins on a repeated key. */
    public static Map mapOfPairs(NameValuePair... pairs) {
        LinkedHashMap map = new LinkedHashMap(pairs.length * 2);
        for (NameValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return Collections.unmodifiableMap(map);
    }
}
