package unnamed;

/**
 * The JVM primitive types, each with its one-letter type descriptor.
 */
public enum PrimitiveKind {
    BOOLEAN("Z"),
    CHAR("C"),
    BYTE("B"),
    SHORT("S"),
    INT("I"),
    FLOAT("F"),
    /**
     * LONG is J, not L, because L starts an object type descriptor.
     */
    LONG("J"),
    DOUBLE("D");

    public final String descriptor;

    PrimitiveKind(String descriptor) {
        this.descriptor = descriptor;
    }
}
