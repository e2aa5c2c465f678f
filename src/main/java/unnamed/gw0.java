package unnamed;

import java.io.IOException;

/** Bytes that are not a valid encoding of the expected proto message. */
public final class gw0 extends IOException {
    public gw0(String message) {
        super(message);
    }
}
