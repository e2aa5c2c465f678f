package unnamed;

/**
 * A key of the shared ValueCache: an id and an optional label shown while work for it runs.
 */
public class CacheKey {
    public final Object id;
    public final String label;

    /**
     * label may be null when no text is shown.
     */
    public CacheKey(Object id, String label) {
        this.id = id;
        this.label = label;
    }
}
