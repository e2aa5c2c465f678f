package unnamed;

/**
 * Thrown when a type needed for reflection cannot be resolved.
 */
public final class TypeResolutionException extends RuntimeException {
    public TypeResolutionException(String message) {
        // Unchecked, so callers need not declare it. The message is kept as given.
        super(message);
    }
}
