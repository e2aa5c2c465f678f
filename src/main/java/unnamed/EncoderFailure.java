package unnamed;

/** An object could not be written as JSON. */
public final class EncoderFailure extends RuntimeException {
    /**
     * Unchecked, so encoding calls need no throws clause; the message describes the failure.
     */
    public EncoderFailure(String message) {
        super(message);
    }
}
