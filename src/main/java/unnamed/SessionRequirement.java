package unnamed;

/**
 * Whether a dispatched command still runs when its input session is no longer the current one:
 * REQUIRE_CURRENT drops it, ALWAYS_HANDLE runs it anyway.
 */
public enum SessionRequirement {
    /**
     * Declaration order fixes the ordinals; keep it if ordinals are stored.
     */
    REQUIRE_CURRENT,
    ALWAYS_HANDLE,
}
