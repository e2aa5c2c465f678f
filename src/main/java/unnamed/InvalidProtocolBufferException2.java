package unnamed;

import java.io.IOException;

/** Thrown when bytes that should hold a protocol buffer message cannot be read as one. */
public class InvalidProtocolBufferException2 extends IOException {
    /**
     * The class is not final, so subclasses may extend it.
     */
    public InvalidProtocolBufferException2(String message) {
        super(message);
    }
}
