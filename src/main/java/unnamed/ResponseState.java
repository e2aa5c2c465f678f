package unnamed;

/**
 * State of a response body being read from a connection.
 */
public enum ResponseState {
    /**
     * Ordinals follow declaration order, so reordering changes any stored ordinal.
     */
    READING,
    COMPLETE,
    ERROR
}
