package unnamed;

/**
 * Checked exception base for errors that carry a message.
 */
public class BaseException extends Exception {
    /**
     * A checked exception, so callers must catch or declare it.
     */
    public BaseException(String message) {
        super(message);
    }
}
