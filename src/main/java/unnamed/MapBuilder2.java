package unnamed;

/**
 * Helpers for building maps.
 */
public final class MapBuilder2 {
    private MapBuilder2() {
    }

    /** Initial capacity for a hash map that will hold expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) ((float) expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /** A map of the pairs' first to second values, in the list's order; a later pair wins a repeated key. */
    public static java.util.Map toMap(Iterable<? extends NameValuePair> pairs) {
        java.util.LinkedHashMap map = new java.util.LinkedHashMap();
        for (NameValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
    /** The same as {@link #mapOf}: a map of the pairs' first to second values, in order. */
    public static java.util.Map build(NameValuePair... pairs) {
        return mapOf(pairs);
    }

    /** A map of the pairs' first to second values, in the given order; a later pair wins a repeated key. */
    public static java.util.Map mapOf(NameValuePair... pairs) {
        java.util.LinkedHashMap map = new java.util.LinkedHashMap(mapCapacity(pairs.length));
        for (NameValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** The value for key; throws NoSuchElementException when map has no such key. */
    public static Object getValue(java.util.Map map, Object key) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new java.util.NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    /**
     * The substitution to use when arguments may be projected. Projections are kept as they are
     * (no captured types), so this is substitution itself.
     */
    public static TypeSubstitution wrapCapturing(TypeSubstitution substitution) {
        return substitution;
    }

    /** The emoji font of the system's font provider, or null when the device has none. */
    public static FontProviderConfig loadFontProvider(android.content.Context context) {
        androidx.emoji2.text.FontRequestEmojiCompatConfig config = androidx.emoji2.text.DefaultEmojiCompatConfig.create(context);
        return config == null ? null : new FontProviderConfig(new FontMetadataLoader(config));
    }
}
