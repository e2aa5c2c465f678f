package unnamed;

import androidx.collection.ArrayMap;

/**
 * The named nodes of a vector drawing, by name.
 */
public final class NameLookupMap extends ArrayMap<String, Object> {
    public NameLookupMap(int capacity) {
        // capacity only presizes the map; it grows past it when needed.
        super(capacity);
    }
}
