package unnamed;

/** How a type is mapped to the JVM. */
public enum JvmMappingMode {
    /**
     * Sole constant: every type is mapped the same way.
     */
    DEFAULT
}
