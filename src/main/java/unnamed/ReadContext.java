package unnamed;

/**
 * What members are read in: the declaration that owns them and the shared reading components
 * ({@link ReadComponents}).
 */
public final class ReadContext {
    /**
     * Typed Object, so any declaration can own the members.
     */
    public final Object owner;
    public final Object components;

    public ReadContext(Object owner, Object components) {
        this.owner = owner;
        this.components = components;
    }
}
