package unnamed;

/**
 * Which form of a collection class is looked up: read-only or mutable.
 */
public enum LookupMode {
    READ_ONLY,
    MUTABLE
}
