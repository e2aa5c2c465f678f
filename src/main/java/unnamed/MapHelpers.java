package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds maps from pairs. */
public final class MapHelpers {
    private MapHelpers() {
    }

    /** A map of the pairs in order; a later pair with the same key wins. */
    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(NameValuePair<? extends K, ? extends V>... pairs) {
        LinkedHashMap<K, V> map = new LinkedHashMap<>();
        for (NameValuePair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
