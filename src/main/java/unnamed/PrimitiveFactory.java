package unnamed;

/**
 * Makes primitives of one class from keys of one class; registered under that pair.
 */
public class PrimitiveFactory {
    public final Class keyClass;
    public final Class primitiveClass;

    /**
     * Both classes are stored as given, with no check that they match.
     */
    public PrimitiveFactory(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }
}
