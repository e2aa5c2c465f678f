package unnamed;

import java.io.IOException;

/** Writing a message failed. */
public class SerializationException extends IOException {
    public SerializationException(Throwable cause) {
        // The message becomes cause.toString(), or null for a null cause.
        super(cause);
    }
}
