package unnamed;

/**
 * The kinds of error types, each with the message its types carry.
 */
public enum ErrorCode {
    /**
     * The message is a format string; %s takes the first argument.
     */
    ERROR_CONSTANT_VALUE("Error type for a constant value: %s");

    public final String message;

    ErrorCode(String message) {
        this.message = message;
    }
}
