package unnamed;

/**
 * Storage metrics of a cache: its current and its maximum size in bytes.
 */
public final class CacheStatsData {
    public final long currentCacheSize;
    public final long maxCacheSize;

    /**
     * Both sizes are in bytes. Nothing here checks that current stays within max.
     */
    public CacheStatsData(long currentCacheSize, long maxCacheSize) {
        this.currentCacheSize = currentCacheSize;
        this.maxCacheSize = maxCacheSize;
    }
}
