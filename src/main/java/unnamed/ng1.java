package unnamed;

import com.google.gson.JsonParseException;

/**
 * JSON that does not have the form an adapter expects.
 */
public class ng1 extends JsonParseException {
    public ng1(String message) {
        super(message);
    }

    public ng1(Throwable cause) {
        super(cause);
    }
}
