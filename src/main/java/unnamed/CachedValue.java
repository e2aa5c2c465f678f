package unnamed;

/**
 * The entry a ValueCache keeps for one key.
 */
public final class CachedValue {
    public final CacheKey key;

    public CachedValue(CacheKey key) {
        // The key is kept so the entry can be matched back to its id.
        this.key = key;
    }
}
