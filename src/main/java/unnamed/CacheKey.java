package unnamed;

/**
 * A key of the shared ValueCache.
 */
public interface CacheKey {
}
