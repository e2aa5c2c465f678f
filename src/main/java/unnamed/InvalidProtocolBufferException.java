package unnamed;

import java.io.IOException;

/** Bytes that are not a valid encoding of the expected proto message. */
public final class InvalidProtocolBufferException extends IOException {
    /**
     * An IOException, so it is checked: callers must catch or declare it.
     */
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
