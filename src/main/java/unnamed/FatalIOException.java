package unnamed;

import java.io.IOException;

/** An IOException after which no retry is made. */
public class FatalIOException extends IOException {
    /**
     * A subclass of IOException, so plain IOException handlers still catch it.
     */
    public FatalIOException(String message) {
        super(message);
    }
}
