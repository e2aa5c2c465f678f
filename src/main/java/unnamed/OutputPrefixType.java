package unnamed;

/**
 * How a key's output is prefixed: STANDARD marks output with the key id, ALTERNATE adds no
 * prefix; KEY_STANDARD and KEY_ALTERNATE are the same two choices for CMAC keys.
 */
public enum OutputPrefixType {
    STANDARD,
    ALTERNATE,
    KEY_STANDARD,
    KEY_ALTERNATE;
}
