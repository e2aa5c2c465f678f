package unnamed;

/**
 * Thrown when an annotation (or a class it refers to) cannot be resolved at run time.
 */
public final class AnnotationResolutionException extends RuntimeException {
    /**
     * Unchecked, so callers through reflection need not declare it.
     */
    public AnnotationResolutionException(String message) {
        super(message);
    }
}
