package unnamed;

/**
 * Why a scope is asked for a name (for lookup tracking).
 */
public enum LookupLocation {
    WHEN_GET_ALL_DESCRIPTORS,
    FROM_REFLECTION
}
