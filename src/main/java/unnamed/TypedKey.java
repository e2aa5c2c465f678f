package unnamed;

/**
 * Key that exposes the value it wraps.
 */
public abstract class TypedKey {
    /**
     * Subclasses decide whether the value may be null.
     */
    public abstract Object getValue();
}
