package unnamed;

/**
 * Finds the type parameter of the given index in scope, or null.
 */
public interface TypeParameterResolver {
    /**
     * Callers must handle null, because an unknown index is not an error.
     */
    KotlinClassifier resolve(int index);
}
