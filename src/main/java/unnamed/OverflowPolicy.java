package unnamed;

/**
 * What a full buffer does with a new value.
 */
public enum OverflowPolicy {
    /**
     * SUSPEND waits for room; the two DROP values discard a value instead.
     */
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
