package unnamed;

/**
 * Thrown when a predefined parameter set cannot be created.
 */
public final class PresetCreationException extends RuntimeException {
    public PresetCreationException(Throwable cause) {
        // The exception is unchecked, so callers need not declare it. The cause carries the
        // underlying failure.
        super(cause);
    }
}
