package unnamed;

/** Where a plan's file is: built into the app, a custom file in the plan directory, or missing. */
public enum SchemeLocation {
    /**
     * MISSING: neither built in nor found in the plan directory.
     */
    BUILT_IN,
    CUSTOM,
    MISSING
}
