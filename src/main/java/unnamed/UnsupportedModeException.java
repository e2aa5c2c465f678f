package unnamed;

/** Thrown when code meets a mode, branch or state it has no handling for. */
public class UnsupportedModeException extends RuntimeException {
    /**
     * Leaves the message null. Only the cause form sets one: the cause's toString.
     */
    public UnsupportedModeException() {
        super();
    }

    /** The number only selects this constructor; no message is attached. */
    public UnsupportedModeException(int unused) {
        super();
    }

    public UnsupportedModeException(Throwable cause) {
        super(cause);
    }
}
