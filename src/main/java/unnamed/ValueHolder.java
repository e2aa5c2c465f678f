package unnamed;

/**
 * Holds a value, which may be null.
 */
public interface ValueHolder {
    /**
     * The result may be null, and callers must allow for it.
     */
    Object getValue();
}
