/*
 * Exception type carrying only a message, passed to its base exception.
 */
package unnamed;

public final class MessageException extends BaseException {
    public MessageException(String message) {
        super(message);
    }
}
