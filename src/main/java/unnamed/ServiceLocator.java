package unnamed;

/**
 * Hands out the services (dependencies) registered under their types.
 */
public interface ServiceLocator {
    /** The instance registered for the type, or null. */
    Object getInstance(Class type);

    /** The service of that type: by default its registered instance. */
    default Object getService(Class type) {
        // Null when nothing is registered for type.
        return getInstance(type);
    }
}
