package unnamed;

/**
 * Makes an object for a key.
 */
public interface ClassFactory {
    /**
     * The key may be any object. Repeated keys are handled as the implementation decides.
     */
    Object create(Object key);
}
