package unnamed;

/**
 * Thrown when a value cannot be encoded (no encoder for its type).
 */
public final class EncodeFailureException extends RuntimeException {
    /**
     * Unchecked, so it passes through encoders that declare no throws clause.
     */
    public EncodeFailureException(String message) {
        super(message);
    }
}
