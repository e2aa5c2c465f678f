package unnamed;

/**
 * How a key's output is prefixed: STANDARD marks output with the key id, ALTERNATE adds no
 * prefix; KEY_STANDARD and KEY_ALTERNATE are the same two choices for CMAC keys. MARKED is the
 * type that BytesUtil2.hasMarkedEntry looks for.
 */
public enum OutputPrefixType {
    STANDARD,
    ALTERNATE,
    KEY_STANDARD,
    KEY_ALTERNATE,
    /**
     * Ordinals follow declaration order; a new constant added last keeps the others' ordinals.
     */
    MARKED;
}
