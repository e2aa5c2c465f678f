package unnamed;

/**
 * The scopes of Injector's bindings.
 */
public enum Scope {
    /**
     * Adding or reordering constants changes ordinal() and the order of values().
     */
    PRIMARY,
    SECONDARY,
    TERTIARY,
    QUATERNARY,
    QUINARY
}
