package unnamed;

/**
 * Case state of the keyboard. The shift key shows the symbols label in PUNC, the upper-case (or
 * caps lock) icon in UPPER and the plain shift icon in LOWER.
 */
public enum CaseMode {
    /**
     * Entering or leaving this mode is what changes the fourteen-key board's key set.
     */
    PUNC,
    UPPER,
    LOWER,
}
