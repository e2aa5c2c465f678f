package unnamed;

/**
 * Classifier helpers.
 */
public final class ClassifierUtils {
    private ClassifierUtils() {
    }

    /** The class a type is built on; Any (Object) when it is not built on a class. */
    public static KotlinClass toKotlinClass(MetadataType type) {
        // A type parameter or any other classifier falls back to Object. The result is a new
        // object each call.
        if (type instanceof KotlinTypeRecord && ((KotlinTypeRecord) type).classifier instanceof KotlinClass) {
            return (KotlinClass) ((KotlinTypeRecord) type).classifier;
        }
        return new ClassBasedKotlinClass(Object.class);
    }
}
