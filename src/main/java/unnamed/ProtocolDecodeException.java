package unnamed;

import java.io.IOException;

/**
 * Thrown when protocol message bytes can't be decoded.
 */
public class ProtocolDecodeException extends IOException {
    /**
     * Being an IOException, decode failures reach callers through the same path as read errors.
     */
    public ProtocolDecodeException(String message) {
        super(message);
    }
}
