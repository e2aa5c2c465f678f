package unnamed;

/**
 * Whether a plan may be deleted: BUILT_IN plans are refused, MISSING files fail, CUSTOM files are
 * deleted once the user confirms. Callers switch on the ordinal, so the order stays.
 */
public enum PlanDeleteCheck {
    BUILT_IN,
    MISSING,
    /**
     * CONFIRM is the CUSTOM case above.
     */
    CONFIRM
}
