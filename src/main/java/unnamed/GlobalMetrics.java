package unnamed;

/**
 * Metrics that hold for the whole client: its storage metrics.
 */
public final class GlobalMetrics {
    /**
     * The metrics of the client's storage.
     */
    public final CacheStatsData storageMetrics;

    public GlobalMetrics(CacheStatsData storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}
