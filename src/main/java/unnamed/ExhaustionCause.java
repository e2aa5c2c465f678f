package unnamed;

/**
 * How a forwarding source came to its end: read to the end of its data, or closed before it.
 */
public enum ExhaustionCause {
    EXHAUSTED,
    /**
     * CANCELED covers any close before the end, whatever its reason.
     */
    CANCELED
}
