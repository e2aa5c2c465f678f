package unnamed;

/**
 * What a confirming gesture commits: nothing, the raw typed buffer, or a candidate.
 */
public enum ConfirmResult {
    NONE,
    RAW_BUFFER,
    FIRST_CANDIDATE,
    SECOND_CANDIDATE
}
