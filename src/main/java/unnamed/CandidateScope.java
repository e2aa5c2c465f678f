package unnamed;

/** Keyboard layout an engine serves: full qwerty, nine-key or fourteen-key. */
public enum CandidateScope {
    /**
     * Declaration order sets ordinal(), so reordering changes any ordinal kept elsewhere.
     */
    Qwerty,
    Key9,
    Key14
}
