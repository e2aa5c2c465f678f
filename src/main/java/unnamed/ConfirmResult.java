package unnamed;

/**
 * What a confirming gesture commits: nothing (the highlight cycles), the first or the second
 * candidate, or the raw typed buffer. The order matters: the input handler and ActionDispatcher
 * switch on the ordinal (1 first candidate, 2 second, 3 raw buffer).
 */
public enum ConfirmResult {
    /**
     * NONE is ordinal 0; inserting or reordering constants shifts what the switches read.
     */
    NONE,
    FIRST_CANDIDATE,
    SECOND_CANDIDATE,
    RAW_BUFFER
}
