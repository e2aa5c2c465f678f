package unnamed;

/**
 * The full registry class whose static getEmptyRegistry RegistryHolder calls; null when the class
 * is not on the classpath, and RegistryHolder then uses its EMPTY instance.
 */
public abstract class RegistryLoader {
    /**
     * Looked up by name, so the class may be absent at runtime.
     */
    public static final Class<?> loaderClass = ClassRefs.find("com.google.protobuf.ExtensionRegistry");
}
