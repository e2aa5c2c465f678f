package unnamed;

import com.google.gson.JsonParseException;

/**
 * JSON that does not have the form an adapter expects.
 */
public class JsonShapeException extends JsonParseException {
    public JsonShapeException(String message) {
        super(message);
    }

    /**
     * Wraps an underlying failure; the cause stays reachable through getCause.
     */
    public JsonShapeException(Throwable cause) {
        super(cause);
    }
}
