package unnamed;

/**
 * Class looked up by name when RegistryHolder is first used; null when it is not on the classpath.
 */
public abstract class ClassRefs {
    /**
     * Looked up once during class initialization. The result never changes afterwards.
     */
    public static final Class<?> registryClass = find("com.google.protobuf.Extension");

    static Class<?> find(String name) {
        try {
            // The one-argument forName also initializes the class it finds.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
